/*
 * Exposes PostDetailsFragment.Edge parsing through Apollo's ResponseFieldMapper interface by
 * passing the whole read to Edge.invoke with the given reader.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EdgeMapper : ResponseFieldMapper<PostDetailsFragment.Edge> {
  override fun map(responseReader: ResponseReader): PostDetailsFragment.Edge =
      PostDetailsFragment.Edge.invoke(responseReader)
}
