/*
 * Exposes the wrapped query's userId and size as Apollo operation variables, once as a plain map
 * and once written through an input field marshaller.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class GetMutualEventsAndQuestsQueryVariables(val query: GetMutualEventsAndQuestsQuery):
  Operation.Variables() {

  override fun valueMap(): Map<String, Any?> {
    // Values are read from query on each call, not cached.
    val result = mutableMapOf<String, Any?>()
    result["userId"] = query.userId
    result["size"] = query.size
    return result
  }

  override fun marshaller(): InputFieldMarshaller {
    return InputFieldMarshaller { writer ->
      writer.writeString("userId", query.userId)
      writer.writeInt("size", query.size)
    }
  }
}
