/*
 * Function object that builds an Edge from a reader via Edge.invoke; EdgeListItemReader uses it
 * for each list element.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.GetMutualEventsAndQuestsQuery.Edge

internal object EdgeReader : Function1<ResponseReader, Edge> {
  override fun invoke(it: ResponseReader) = Edge.invoke(it)
}
