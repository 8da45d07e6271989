/*
 * Turns one list element into an Edge1 by opening it as an object and passing that reader to
 * PrimaryRequestsEdgeObjectReader.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader

internal object PrimaryRequestsEdgeReader :
    Function1<ResponseReader.ListItemReader, GetFriendsAndFriendRequestsQuery.Edge1> {
    override fun invoke(reader: ResponseReader.ListItemReader) =
        reader.readObject(PrimaryRequestsEdgeObjectReader)
}
