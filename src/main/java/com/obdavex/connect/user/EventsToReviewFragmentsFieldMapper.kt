/*
 * Maps the Fragments type nested in EventsToReview through Apollo's ResponseFieldMapper interface.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.RefreshAppMainDataQuery.EventsToReview.Fragments

class EventsToReviewFragmentsFieldMapper : ResponseFieldMapper<Fragments?> {
  /**
   * Every field is read by Fragments' invoke, not here.
   */
  override fun map(responseReader: ResponseReader) =
      Fragments.invoke(responseReader)
}
