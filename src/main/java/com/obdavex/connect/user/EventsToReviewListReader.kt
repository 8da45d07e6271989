/*
 * Reads one EventsToReview element of a response list.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader
import com.obdavex.connect.user.RefreshAppMainDataQuery.EventsToReview

internal object EventsToReviewListReader : Function1<ListItemReader, EventsToReview> {
  override fun invoke(reader: ListItemReader): EventsToReview {
    // let hands EventsToReviewObjectReader to readObject, so the element is read as a nested
    // object by that reader.
    return EventsToReviewObjectReader.let(reader::readObject)
  }
}
