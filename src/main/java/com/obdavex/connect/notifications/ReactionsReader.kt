/*
 * Function-value form of the Reactions factory, taking a response reader and returning the parsed
 * Reactions.
 */
package com.obdavex.connect.notifications

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.notifications.GetAnnouncementCommentReactedMembersQuery.Reactions

internal object ReactionsReader : Function1<ResponseReader, Reactions> {
  override fun invoke(reader: ResponseReader): Reactions = Reactions.invoke(reader)
}
