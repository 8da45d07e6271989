/*
 * Sends the query's userId as the UUID4 custom scalar and its size as an integer.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.obdavex.connect.type.CustomType

// Writes the query's variables as GraphQL input fields.
class GetMutualEventsAndQuestsVariablesMarshaller(private val query: GetMutualEventsAndQuestsQuery) : InputFieldMarshaller {
  /**
   * Writes the two fields in a fixed order, userId then size, and reads both from the query on
   * every call.
   */
  override fun marshal(writer: InputFieldWriter) {
    writer.writeCustom("userId", CustomType.UUID4, query.userId)
    writer.writeInt("size", query.size)
  }
}
