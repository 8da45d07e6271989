/*
 * Parses one list element: readObject opens the nested object, and
 * EventCommentReactionsTypesCountReader turns it into a single ReactionsTypesCount for that entry.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object EventCommentReactionsTypesCountListItemReader : Function1<ResponseReader.ListItemReader, EventComment.ReactionsTypesCount> {
  override fun invoke(reader: ResponseReader.ListItemReader): EventComment.ReactionsTypesCount =
      reader.readObject<EventComment.ReactionsTypesCount> (EventCommentReactionsTypesCountReader)
}
