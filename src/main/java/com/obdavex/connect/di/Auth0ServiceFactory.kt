/*
 * Builds an Auth0Service from the Context that is bound in the Kodein container.
 */
package com.obdavex.connect.di

import com.obdavex.connect.network.service.Auth0Service
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object Auth0ServiceFactory : (NoArgSimpleBindingKodein<out Any>) -> Auth0Service {
  /**
   * Resolves the untagged Context binding, since null is the tag argument, and throws if no
   * Context is bound.
   */
  override fun invoke(kodeinBinding: NoArgSimpleBindingKodein<out Any>): Auth0Service =
      Auth0Service(
          kodeinBinding.dkodein.Instance(
              TT(ContextTypeReference()),
              null
          )
      )
}
