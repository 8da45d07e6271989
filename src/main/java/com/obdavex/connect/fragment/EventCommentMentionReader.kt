/*
 * Function object that parses EventComment.Mention from the reader through its invoke;
 * EventCommentMentionListItemReader applies it to each list element.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object EventCommentMentionReader : Function1<ResponseReader, EventComment.Mention> {
  override fun invoke(reader: ResponseReader): EventComment.Mention = EventComment.Mention.invoke(reader)
}
