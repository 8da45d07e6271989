/*
 * Function object that parses EventComment.Replies by handing the reader to the invoke on Replies.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object EventCommentRepliesReader : Function1<ResponseReader, EventComment.Replies> {
  override fun invoke(reader: ResponseReader): EventComment.Replies = EventComment.Replies.invoke(reader)
}
