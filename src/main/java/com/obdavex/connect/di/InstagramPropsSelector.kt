/*
 * Resolves Core through Kodein and returns instagramPresenter's props LiveData; ongoing Instagram
 * state comes from here, while InitialInstagramPropsSelector supplies the first props through
 * Core's single event.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.instagram.ui.InstagramProps
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

/**
 * Props selector for instagram
 */
object InstagramPropsSelector : (NoArgBindingKodein<*>) -> LiveData<InstagramProps> {
    override fun invoke(kodein: NoArgBindingKodein<*>): LiveData<InstagramProps> {
        val core: Core = kodein.instance()
        return core.instagramPresenter.props
    }
}
