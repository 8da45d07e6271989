/*
 * Field mapper for the fragments nested under PageInfo, not under User, which delegates parsing to
 * that Fragments type's companion factory.
 */
package com.obdavex.connect.notifications

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.notifications.GetAnnouncementCommentReactedMembersQuery.PageInfo.Fragments

class PageInfoFragmentsMapper : ResponseFieldMapper<Fragments> {
  override fun map(responseReader: ResponseReader): Fragments = Fragments.invoke(responseReader)
}
