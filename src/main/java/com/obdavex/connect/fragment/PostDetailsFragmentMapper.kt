/*
 * Exposes parsing of a whole PostDetailsFragment through ResponseFieldMapper by passing the entire
 * read to PostDetailsFragment.invoke with the given reader.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PostDetailsFragmentMapper : ResponseFieldMapper<PostDetailsFragment> {
  override fun map(responseReader: ResponseReader): PostDetailsFragment =
      PostDetailsFragment.invoke(responseReader)
}
