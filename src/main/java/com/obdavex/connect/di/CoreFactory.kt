/*
 * Collects eleven operation interfaces from the container and passes them by position into Core's
 * constructor. Each one is looked up by its type token with no tag.
 */
package com.obdavex.connect.di

import com.obdavex.connect.core.Core
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Builds Core from the operations bound in the container.
internal object CoreFactory : (NoArgSimpleBindingKodein<out Any>) -> Core {
  /**
   * The arguments are resolved left to right. Each token's type must match Core's parameter at
   * that position, and all eleven types differ, so swapping two lines fails to compile instead of
   * wiring in the wrong object. Direct retrieval throws if any of them is missing, so every
   * operation must be bound before Core is requested.
   */
  override fun invoke(kodeinBinding: NoArgSimpleBindingKodein<out Any>): Core = Core(
      kodeinBinding.dkodein.Instance(
          TT(NetworkOperationsTypeReference()),
          null
      ),
      kodeinBinding.dkodein.Instance(
          TT(ImageFileOperationsTypeReference()),
          null
      ),
      kodeinBinding.dkodein.Instance(
          TT(VideoFileOperationsTypeReference()),
          null
      ),
      kodeinBinding.dkodein.Instance(
          TT(NotificationOperationsTypeReference()),
          null
      ),
      kodeinBinding.dkodein.Instance(
          TT(StorageOperationsTypeReference()),
          null
      ),
      kodeinBinding.dkodein.Instance(
          TT(GooglePlacesOperationsTypeReference()),
          null
      ),
      kodeinBinding.dkodein.Instance(
          TT(TimeZoneOperationsTypeReference()),
          null
      ),
      kodeinBinding.dkodein.Instance(
          TT(AuthOperationsTypeReference()),
          null
      ),
      kodeinBinding.dkodein.Instance(
          TT(InstagramOperationsTypeReference()),
          null
      ),
      kodeinBinding.dkodein.Instance(
          TT(LinkedinOperationsTypeReference()),
          null
      ),
      kodeinBinding.dkodein.Instance(
          TT(AnalyticsOperationsTypeReference()),
          null
      )
  )
}
