/*
 * Turns a ResponseReader into a Node, in a function form usable as an Apollo object reader.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.RefreshAppMainDataQuery.Node

internal object NodeObjectReader : Function1<ResponseReader, Node> {
  override fun invoke(reader: ResponseReader): Node {
    // Field reading is done by Node's invoke.
    return reader.run { Node.invoke(reader) }
  }
}
