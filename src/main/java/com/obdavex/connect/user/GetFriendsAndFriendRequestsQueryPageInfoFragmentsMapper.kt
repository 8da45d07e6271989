/*
 * Maps the fragments part of a PageInfo for Apollo's ResponseFieldMapper interface. The reader
 * goes unchanged to PageInfo.Fragments.invoke, which performs all the field reading.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class GetFriendsAndFriendRequestsQueryPageInfoFragmentsMapper :
    ResponseFieldMapper<GetFriendsAndFriendRequestsQuery.PageInfo.Fragments>
{
  override fun map(responseReader: ResponseReader):
      GetFriendsAndFriendRequestsQuery.PageInfo.Fragments =
      GetFriendsAndFriendRequestsQuery.PageInfo.Fragments.invoke(responseReader)
}
