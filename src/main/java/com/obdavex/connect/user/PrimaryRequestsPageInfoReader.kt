/*
 * Reads one PageInfo1 from a ResponseReader through the PageInfo1 factory, for use as an
 * object-reading callback.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader

internal object PrimaryRequestsPageInfoReader :
    Function1<ResponseReader, GetFriendsAndFriendRequestsQuery.PageInfo1> {
    override fun invoke(reader: ResponseReader) = GetFriendsAndFriendRequestsQuery.PageInfo1.invoke(reader)
}
