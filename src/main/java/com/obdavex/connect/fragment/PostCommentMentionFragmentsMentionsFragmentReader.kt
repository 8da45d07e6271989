/*
 * Function object that passes a reader straight to MentionsFragment.invoke and returns the
 * fragment it builds.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PostCommentMentionFragmentsMentionsFragmentReader : (ResponseReader) -> MentionsFragment {
  override fun invoke(reader: ResponseReader): MentionsFragment = MentionsFragment.invoke(reader)
}
