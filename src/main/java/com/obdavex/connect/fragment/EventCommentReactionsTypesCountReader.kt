/*
 * Function object that parses EventComment.ReactionsTypesCount through its invoke;
 * EventCommentReactionsTypesCountListItemReader applies it to every list element.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object EventCommentReactionsTypesCountReader : Function1<ResponseReader, EventComment.ReactionsTypesCount> {
  override fun invoke(reader: ResponseReader): EventComment.ReactionsTypesCount =
      EventComment.ReactionsTypesCount.invoke(reader)
}
