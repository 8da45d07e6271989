/*
 * Resolves Core for a no-argument Kodein binding and returns the props LiveData of its onboarding
 * welcome presenter, so observers get that presenter's state without reaching Core.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.onboarding_welcome.ui.OnboardingWelcomeProps
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object OnboardingWelcomePropsBinding : (NoArgBindingKodein<*>) -> LiveData<OnboardingWelcomeProps> {

  override fun invoke(bindingKodein: NoArgBindingKodein<*>): LiveData<OnboardingWelcomeProps> {
    val dKodeinAware: DKodeinAware = bindingKodein
    val core: Core = dKodeinAware.dkodein.Instance(TT(object : TypeReference<Core>() {}))
    // Core owns the presenter; this binding only reads it.
    return core.onboardingWelcomePresenter.props
  }
}
