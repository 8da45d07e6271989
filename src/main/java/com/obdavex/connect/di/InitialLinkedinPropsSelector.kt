/*
 * Pulls Core from the no-argument Kodein context and hands back linkedinSingleEvent, which lives
 * on Core itself rather than on linkedinPresenter, the source LinkedinPropsSelector reads for
 * ongoing props.
 */
package com.obdavex.connect.di

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.SingleLiveEvent
import com.obdavex.connect.features.linkedin.ui.InitialLinkedinProps
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

/**
 * Selector for the initial linkedin props event
 */
object InitialLinkedinPropsSelector : (NoArgBindingKodein<*>) -> SingleLiveEvent<InitialLinkedinProps> {
    override fun invoke(kodein: NoArgBindingKodein<*>): SingleLiveEvent<InitialLinkedinProps> {
        val core: Core = kodein.instance()
        return core.linkedinSingleEvent
    }
}
