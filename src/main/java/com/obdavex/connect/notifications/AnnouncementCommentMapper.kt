/*
 * Adapts Apollo's ResponseFieldMapper interface to the AnnouncementComment companion factory, so a
 * response reader yields one parsed announcement comment.
 */
package com.obdavex.connect.notifications

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.notifications.GetAnnouncementCommentReactedMembersQuery.AnnouncementComment

class AnnouncementCommentMapper : ResponseFieldMapper<AnnouncementComment> {
  override fun map(responseReader: ResponseReader): AnnouncementComment = AnnouncementComment.invoke(responseReader)
}
