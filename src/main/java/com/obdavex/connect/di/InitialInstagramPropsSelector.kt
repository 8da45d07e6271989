/*
 * Returns instagramSingleEvent held directly on Core rather than a presenter's props, so the
 * initial Instagram props reach the UI through a SingleLiveEvent, not through instagramPresenter.
 */
package com.obdavex.connect.di

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.SingleLiveEvent
import com.obdavex.connect.features.instagram.ui.InitialInstagramProps
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object InitialInstagramPropsSelector : (NoArgBindingKodein<*>) -> SingleLiveEvent<InitialInstagramProps> {
    override fun invoke(kodein: NoArgBindingKodein<*>): SingleLiveEvent<InitialInstagramProps> {
        val core: Core = kodein.instance()
        return core.instagramSingleEvent
    }
}
