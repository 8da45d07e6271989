/*
 * Reads one element of a mention list: the ListItemReader reads it as an object and
 * PostFragmentMentionReader builds the PostFragment.Mention.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PostFragmentMentionsItemReader : Function1<ResponseReader.ListItemReader, PostFragment.Mention> {
  override fun invoke(reader: ResponseReader.ListItemReader): PostFragment.Mention =
      reader.readObject<PostFragment.Mention>(PostFragmentMentionReader)
}
