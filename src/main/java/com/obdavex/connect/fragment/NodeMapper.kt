/*
 * Builds a node from a response reader by handing the reader straight to the node type's invoke
 * factory.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class NodeMapper : ResponseFieldMapper<PostDetailsFragment.Node> {
  override fun map(responseReader: ResponseReader): PostDetailsFragment.Node =
      PostDetailsFragment.Node.invoke(responseReader)
}
