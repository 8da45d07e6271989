/*
 * Marks a mentioned user's span in text, given by offset and length, as a GraphQL input.
 */
package com.obdavex.connect.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class InputMention(
  val length: Int,
  val offset: Int,
  val userId: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeInt("length", length)
    writer.writeInt("offset", offset)
    // userId is written as the UUID4 custom scalar rather than a plain string.
    writer.writeCustom("userId", CustomType.UUID4, userId)
  }
}
