/*
 * Writes a nullable list of edges back out, emitting each edge as an object through that edge's
 * own marshaller, so a null list writes no items.
 */
package com.obdavex.connect.notifications

import com.apollographql.apollo.api.internal.ResponseWriter
import com.obdavex.connect.notifications.GetAnnouncementCommentReactedMembersQuery.Edge

internal object EdgesWriter : Function2<List<Edge>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<Edge>?, listItemWriter: ResponseWriter.ListItemWriter) {
    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
