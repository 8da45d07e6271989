/*
 * Resolves Core from the Kodein binding context and returns welcomePresenter's props LiveData for
 * the welcome screen to observe through injection.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.welcome.ui.WelcomeProps
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object WelcomePropsSelector : (NoArgBindingKodein<*>) -> LiveData<WelcomeProps> {
    override fun invoke(kodein: NoArgBindingKodein<*>): LiveData<WelcomeProps> {
        val core: Core = kodein.instance()
        return core.welcomePresenter.props
    }
}
