/*
 * Function object that delegates to PostCommentReplyFragment.invoke, turning a reader into that
 * fragment with no added handling.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PostCommentNodeFragmentsPostCommentReplyFragmentReader : (ResponseReader) -> PostCommentReplyFragment {
  override fun invoke(reader: ResponseReader): PostCommentReplyFragment = PostCommentReplyFragment.invoke(reader)
}
