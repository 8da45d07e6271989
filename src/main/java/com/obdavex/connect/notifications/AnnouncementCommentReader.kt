/*
 * Singleton function value that turns a ResponseReader into an AnnouncementComment by calling the
 * companion factory, usable wherever a reader lambda is expected.
 */
package com.obdavex.connect.notifications

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.notifications.GetAnnouncementCommentReactedMembersQuery.AnnouncementComment

internal object AnnouncementCommentReader : Function1<ResponseReader, AnnouncementComment> {
  override fun invoke(reader: ResponseReader): AnnouncementComment = AnnouncementComment.invoke(reader)
}
