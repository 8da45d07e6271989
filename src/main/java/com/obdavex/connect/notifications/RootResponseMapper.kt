/*
 * Root field mapper for the query's Data object; like DataMapper, it hands the reader directly to
 * Data's companion factory.
 */
package com.obdavex.connect.notifications

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.notifications.GetAnnouncementCommentReactedMembersQuery.Data

class RootResponseMapper : ResponseFieldMapper<Data> {
  override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
}
