/*
 * Resolves Core through Kodein and returns linkedinPresenter's props LiveData; ongoing LinkedIn
 * state comes from here, while InitialLinkedinPropsSelector supplies the first props through
 * Core's single event.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.linkedin.ui.LinkedinProps
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

/**
 * Props selector for linkedin
 */
object LinkedinPropsSelector : (NoArgBindingKodein<*>) -> LiveData<LinkedinProps> {
    override fun invoke(kodein: NoArgBindingKodein<*>): LiveData<LinkedinProps> {
        val core: Core = kodein.instance()
        return core.linkedinPresenter.props
    }
}
