/*
 * Reads one mention list item: readObject reads the item as a nested object, and
 * PostCommentMentionReader builds the Mention from it.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PostCommentMentionsListReader : (ResponseReader.ListItemReader) -> PostComment.Mention {
  override fun invoke(reader: ResponseReader.ListItemReader): PostComment.Mention = reader.readObject<PostComment.Mention> {
    PostCommentMentionReader.invoke(it)
  }
}
