/*
 * Writes a nullable list of Edge1 items through a ListItemWriter, each via its own marshaller, in
 * list order; a null list writes nothing.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseWriter

internal object PrimaryRequestsEdgesWriter :
    Function2<List<GetFriendsAndFriendRequestsQuery.Edge1>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<GetFriendsAndFriendRequestsQuery.Edge1>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
}
