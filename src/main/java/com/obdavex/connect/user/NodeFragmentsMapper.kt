/*
 * Maps a response reader to the Fragments nested in Node, delegating to Node.Fragments.invoke
 * inside a ResponseFieldMapper.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.GetMutualEventsAndQuestsQuery.Node.Fragments

class NodeFragmentsMapper : ResponseFieldMapper<Fragments> {
  override fun map(responseReader: ResponseReader) = Fragments.invoke(responseReader)
}
