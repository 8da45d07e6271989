/*
 * Reads a node's fragments group from a response reader, leaving all field reads to that group's
 * invoke factory.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class NodeFragmentsMapper : ResponseFieldMapper<PostDetailsFragment.Node.Fragments> {
  override fun map(responseReader: ResponseReader): PostDetailsFragment.Node.Fragments =
      PostDetailsFragment.Node.Fragments.invoke(responseReader)
}
