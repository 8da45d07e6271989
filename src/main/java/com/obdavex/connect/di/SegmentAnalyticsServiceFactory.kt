/*
 * Builds a SegmentAnalyticsService from a Context fetched out of the container.
 */
package com.obdavex.connect.di

import com.obdavex.connect.services.analytics.SegmentAnalyticsService
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object SegmentAnalyticsServiceFactory : (NoArgSimpleBindingKodein<out Any>) ->
    SegmentAnalyticsService {
  /**
   * This reference differs from ContextTypeReference only by its name, and with a null tag both of
   * them name the same untagged Context type.
   */
  override fun invoke(
    kodeinBinding: NoArgSimpleBindingKodein<out Any>
  ): SegmentAnalyticsService = SegmentAnalyticsService(
      kodeinBinding.dkodein.Instance(
          TT(SegmentAnalyticsContextTypeReference()),
          null
      )
  )
}
