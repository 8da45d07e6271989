/*
 * Reads one element of the edges list: the list-item reader opens that element as an object and
 * parses it with EdgeReader.
 */
package com.obdavex.connect.notifications

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.notifications.GetAnnouncementCommentReactedMembersQuery.Edge

internal object EdgeListItemReader : Function1<ResponseReader.ListItemReader, Edge> {
  override fun invoke(reader: ResponseReader.ListItemReader): Edge = reader.readObject<Edge>(EdgeReader)
}
