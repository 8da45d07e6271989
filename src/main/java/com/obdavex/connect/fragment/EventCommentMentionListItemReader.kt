/*
 * Reads one list element as a nested object and passes it to EventCommentMentionReader, so each
 * list entry yields exactly one EventComment.Mention.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object EventCommentMentionListItemReader : Function1<ResponseReader.ListItemReader, EventComment.Mention> {
  override fun invoke(reader: ResponseReader.ListItemReader): EventComment.Mention =
      reader.readObject<EventComment.Mention> (EventCommentMentionReader)
}
