/*
 * Constructs a NetworkService around the TokenRefresher that is bound in the container.
 */
package com.obdavex.connect.di

import com.obdavex.connect.network.service.NetworkService
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object NetworkServiceFactory : (NoArgSimpleBindingKodein<out Any>) -> NetworkService {
  /**
   * Direct retrieval resolves the untagged TokenRefresher right away and throws if none is bound.
   */
  override fun invoke(kodeinBinding: NoArgSimpleBindingKodein<out Any>): NetworkService =
      NetworkService(
          kodeinBinding.dkodein.Instance(
              TT(TokenRefresherTypeReference()),
              null
          )
      )
}
