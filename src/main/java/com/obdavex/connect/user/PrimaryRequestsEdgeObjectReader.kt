/*
 * Reads one Edge1 from a ResponseReader through the Edge1 factory; PrimaryRequestsEdgeReader hands
 * it to readObject.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader

internal object PrimaryRequestsEdgeObjectReader :
    Function1<ResponseReader, GetFriendsAndFriendRequestsQuery.Edge1> {
    override fun invoke(reader: ResponseReader) = GetFriendsAndFriendRequestsQuery.Edge1.invoke(reader)
}
