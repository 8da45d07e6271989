/*
 * Function object that reads a MentionsFragment by delegating the reader to MentionsFragment's
 * invoke.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object EventCommentMentionFragmentsMentionsFragmentReader : Function1<ResponseReader, MentionsFragment> {
  override fun invoke(reader: ResponseReader): MentionsFragment = MentionsFragment.invoke(reader)
}
