/*
 * Function object that reads an EventCommentReplyFragment by handing the reader to that fragment's
 * invoke, with no further processing.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object EventCommentNodeFragmentsEventCommentReplyFragmentReader : Function1<ResponseReader, EventCommentReplyFragment> {
  override fun invoke(reader: ResponseReader): EventCommentReplyFragment =
      EventCommentReplyFragment.invoke(reader)
}
