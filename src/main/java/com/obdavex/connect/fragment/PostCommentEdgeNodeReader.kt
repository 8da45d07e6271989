/*
 * Function object that builds a PostComment.Node from a reader by delegating to Node.invoke.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PostCommentEdgeNodeReader : (ResponseReader) -> PostComment.Node {
  override fun invoke(reader: ResponseReader): PostComment.Node = PostComment.Node.invoke(reader)
}
