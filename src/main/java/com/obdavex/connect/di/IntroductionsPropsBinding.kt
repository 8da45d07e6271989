/*
 * Answers a no-argument Kodein binding by resolving Core and returning the props LiveData of its
 * introductions presenter, so callers observe that state without touching Core.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.introductions.ui.IntroductionsProps
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object IntroductionsPropsBinding : (NoArgBindingKodein<*>) -> LiveData<IntroductionsProps> {

  override fun invoke(bindingKodein: NoArgBindingKodein<*>): LiveData<IntroductionsProps> {
    val dKodeinAware: DKodeinAware = bindingKodein
    val core: Core = dKodeinAware.dkodein.Instance(TT(object : TypeReference<Core>() {}))
    // No presenter is built here; Core supplies it.
    return core.introductionsPresenter.props
  }
}
