/*
 * Writes a nullable list of Edge items through a ListItemWriter, each via its own marshaller, in
 * list order; a null list writes nothing.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseWriter

internal object PrimaryEdgesWriter :
    Function2<List<GetFriendsAndFriendRequestsQuery.Edge>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<GetFriendsAndFriendRequestsQuery.Edge>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
}
