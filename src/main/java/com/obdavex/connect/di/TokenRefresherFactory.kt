/*
 * Builds a TokenRefresher from the container's AuthOperations and StorageOperations, resolved in
 * that order to match its parameters.
 */
package com.obdavex.connect.di

import com.obdavex.connect.network.service.TokenRefresher
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object TokenRefresherFactory : (NoArgSimpleBindingKodein<out Any>) -> TokenRefresher {
  /**
   * Both references capture the same types that CoreFactory requests, with no tag, so these
   * lookups use the same untagged keys that Core's auth and storage arguments use.
   */
  override fun invoke(kodeinBinding: NoArgSimpleBindingKodein<out Any>): TokenRefresher =
      TokenRefresher(
          kodeinBinding.dkodein.Instance(
              TT(TokenRefresherAuthOperationsTypeReference()),
              null
          ),
          kodeinBinding.dkodein.Instance(
              TT(TokenRefresherStorageOperationsTypeReference()),
              null
          )
      )
}
