/*
 * Adapts the PrimaryRequests factory to Apollo's ResponseFieldMapper, so a ResponseReader over
 * that object's fields yields one PrimaryRequests value.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PrimaryRequestsFieldMapper : ResponseFieldMapper<GetFriendsAndFriendRequestsQuery.PrimaryRequests> {
    override fun map(responseReader: ResponseReader) =
        GetFriendsAndFriendRequestsQuery.PrimaryRequests.invoke(responseReader)
}
