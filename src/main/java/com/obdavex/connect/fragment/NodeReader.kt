/*
 * Function value that builds a PostDetailsFragment.Node from a response reader through
 * Node.invoke.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object NodeReader : (ResponseReader) -> PostDetailsFragment.Node {
  override fun invoke(reader: ResponseReader): PostDetailsFragment.Node =
      PostDetailsFragment.Node.invoke(reader)
}
