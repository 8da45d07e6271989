/*
 * Turns a no-argument Kodein binding request into a LinkedInService built around the Context held
 * by the same container.
 */
package com.obdavex.connect.di

import android.content.Context
import com.obdavex.connect.network.service.LinkedInService
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object LinkedInServiceBinding : (NoArgSimpleBindingKodein<*>) -> LinkedInService {

  override fun invoke(bindingKodein: NoArgSimpleBindingKodein<*>): LinkedInService {
    val dKodeinAware: DKodeinAware = bindingKodein
    // Each call constructs a new service instance.
    return LinkedInService(dKodeinAware.dkodein.Instance(TT(object : TypeReference<Context>() {})))
  }
}
