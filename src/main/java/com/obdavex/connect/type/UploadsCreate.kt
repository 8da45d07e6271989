/*
 * Builds a GraphQL upload input that may carry a download URL, a file, both or neither.
 */
package com.obdavex.connect.type

import com.apollographql.apollo.api.FileUpload
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class UploadsCreate(
  val downloadUrl: Input<String> = Input.absent(),
  val file: Input<FileUpload> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (downloadUrl.defined) {
      writer.writeString("downloadUrl", downloadUrl.value)
    }
    if (file.defined) {
      // The file is written as the UPLOAD custom scalar, not a string.
      writer.writeCustom("file", CustomType.UPLOAD, file.value)
    }
  }
}
