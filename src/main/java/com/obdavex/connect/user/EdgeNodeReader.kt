/*
 * Function object that builds a Node from a response reader by delegating to Node.invoke.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.GetMutualEventsAndQuestsQuery.Node

internal object EdgeNodeReader : Function1<ResponseReader, Node> {
  override fun invoke(it: ResponseReader) = Node.invoke(it)
}
