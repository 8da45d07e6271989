/*
 * Function-value form of the Edge factory, which EdgeListItemReader passes to readObject for every
 * list element.
 */
package com.obdavex.connect.notifications

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.notifications.GetAnnouncementCommentReactedMembersQuery.Edge

internal object EdgeReader : Function1<ResponseReader, Edge> {
  override fun invoke(reader: ResponseReader): Edge = Edge.invoke(reader)
}
