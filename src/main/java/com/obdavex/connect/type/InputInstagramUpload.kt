/*
 * Carries an Instagram upload's three strings as a GraphQL input object.
 */
package com.obdavex.connect.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class InputInstagramUpload(
  val igId: String,
  val mediaUrl: String,
  val permalink: String
) : InputType {
  /**
   * Every field is required, so each marshal writes all three keys.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeString("igId", igId)
    writer.writeString("mediaUrl", mediaUrl)
    writer.writeString("permalink", permalink)
  }
}
