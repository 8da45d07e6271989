/*
 * Turns a response reader into a link by handing the reader, unchanged, to the link type's own
 * invoke factory.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class LinkMapper : ResponseFieldMapper<PostDetailsFragment.Link> {
  override fun map(responseReader: ResponseReader): PostDetailsFragment.Link =
      PostDetailsFragment.Link.invoke(responseReader)
}
