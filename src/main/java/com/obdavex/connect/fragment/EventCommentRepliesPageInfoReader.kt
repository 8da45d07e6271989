/*
 * Function object that parses EventComment.PageInfo by passing the reader to PageInfo's invoke.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object EventCommentRepliesPageInfoReader : Function1<ResponseReader, EventComment.PageInfo> {
  override fun invoke(reader: ResponseReader): EventComment.PageInfo = EventComment.PageInfo.invoke(reader)
}
