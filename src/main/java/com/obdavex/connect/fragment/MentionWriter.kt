/*
 * Writes comment mentions into an Apollo response list, one object per mention through its
 * marshaller.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

private object MentionWriter : Function2<List<EventComment.Mention>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<EventComment.Mention>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items.
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
