/*
 * Function-value form of the User factory, taking a response reader and returning the parsed User.
 */
package com.obdavex.connect.notifications

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.notifications.GetAnnouncementCommentReactedMembersQuery.User

internal object UserReader : Function1<ResponseReader, User> {
  override fun invoke(reader: ResponseReader): User = User.invoke(reader)
}
