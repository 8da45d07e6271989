/*
 * Wraps PostFragment.Mention.invoke as a singleton function object that
 * PostFragmentMentionsItemReader passes to readObject for each list element.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PostFragmentMentionReader : Function1<ResponseReader, PostFragment.Mention> {
  override fun invoke(reader: ResponseReader): PostFragment.Mention = PostFragment.Mention.invoke(reader)
}
