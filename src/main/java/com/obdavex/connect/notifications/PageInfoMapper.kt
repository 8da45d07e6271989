/*
 * Field mapper that builds the query's PageInfo from a response reader by delegating to PageInfo's
 * companion factory.
 */
package com.obdavex.connect.notifications

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.notifications.GetAnnouncementCommentReactedMembersQuery.PageInfo

class PageInfoMapper : ResponseFieldMapper<PageInfo> {
  override fun map(responseReader: ResponseReader): PageInfo = PageInfo.invoke(responseReader)
}
