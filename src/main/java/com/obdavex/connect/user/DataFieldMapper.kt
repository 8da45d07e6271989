/*
 * Adapts the query's Data factory to Apollo's ResponseFieldMapper, so a ResponseReader over the
 * response yields one Data object.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataFieldMapper : ResponseFieldMapper<GetFriendsAndFriendRequestsQuery.Data> {
    override fun map(responseReader: ResponseReader) =
        GetFriendsAndFriendRequestsQuery.Data.invoke(responseReader)
}
