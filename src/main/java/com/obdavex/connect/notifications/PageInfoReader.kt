/*
 * Function-value form of the PageInfo factory, taking a response reader and returning the parsed
 * PageInfo.
 */
package com.obdavex.connect.notifications

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.notifications.GetAnnouncementCommentReactedMembersQuery.PageInfo

internal object PageInfoReader : Function1<ResponseReader, PageInfo> {
  override fun invoke(reader: ResponseReader): PageInfo = PageInfo.invoke(reader)
}
