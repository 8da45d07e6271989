/*
 * Function object that reads an EventComment.Node by handing the reader straight to Node's invoke.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object EventCommentEdgeNodeReader : Function1<ResponseReader, EventComment.Node> {
  override fun invoke(reader: ResponseReader): EventComment.Node = EventComment.Node.invoke(reader)
}
