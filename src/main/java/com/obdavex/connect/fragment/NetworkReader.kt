/*
 * Implements the reader function type and builds a PostDetailsFragment.Network from a response
 * reader through Network.invoke.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object NetworkReader : (ResponseReader) -> PostDetailsFragment.Network {
  override fun invoke(reader: ResponseReader): PostDetailsFragment.Network =
      PostDetailsFragment.Network.invoke(reader)
}
