/*
 * Turns a no-argument Kodein binding request into an InstagramService built around the Context
 * held by the same container.
 */
package com.obdavex.connect.di

import android.content.Context
import com.obdavex.connect.network.service.InstagramService
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object InstagramServiceBinding : (NoArgSimpleBindingKodein<*>) -> InstagramService {

  override fun invoke(bindingKodein: NoArgSimpleBindingKodein<*>): InstagramService {
    val dKodeinAware: DKodeinAware = bindingKodein
    // A fresh service is built on each call.
    return InstagramService(dKodeinAware.dkodein.Instance(TT(object : TypeReference<Context>() {})))
  }
}
