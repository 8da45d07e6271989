/*
 * Writes reaction type counts into an Apollo response list, one object per entry through its
 * marshaller, in list order.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

private object ReactionsTypesCountWriter : Function2<List<EventComment.ReactionsTypesCount>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(
    list: List<EventComment.ReactionsTypesCount>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    // A null list writes no items.
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
