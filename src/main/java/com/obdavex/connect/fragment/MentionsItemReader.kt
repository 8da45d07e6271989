/*
 * Reads one element of a mention list: readObject opens the element as a nested object, and
 * MentionReader builds the mention from it.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MentionsItemReader : (ResponseReader.ListItemReader) -> PostDetailsFragment.Mention {
  override fun invoke(reader: ResponseReader.ListItemReader):
      PostDetailsFragment.Mention = reader.readObject<PostDetailsFragment.Mention> { reader ->
    MentionReader.invoke(reader)
  }
}
