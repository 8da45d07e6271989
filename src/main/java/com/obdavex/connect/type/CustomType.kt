/*
 * Ties each custom GraphQL scalar to the Kotlin class Apollo uses for its values: typeName returns
 * the schema name and className the fully qualified target type.
 */
package com.obdavex.connect.type

import com.apollographql.apollo.api.ScalarType

/**
 * Represents a custom GraphQL scalar type.
 */
enum class CustomType : ScalarType {
  DATE {
    override fun typeName(): String = "Date"

    override fun className(): String = "kotlin.String"
  },
  ID {
    override fun typeName(): String = "ID"

    override fun className(): String = "kotlin.String"
  },
  NAIVEDATETIME {
    override fun typeName(): String = "NaiveDateTime"

    override fun className(): String = "kotlin.String"
  },
  PARSEDDATETIME {
    override fun typeName(): String = "ParsedDateTime"

    override fun className(): String = "kotlin.String"
  },
  UUID4 {
    override fun typeName(): String = "UUID4"

    override fun className(): String = "kotlin.String"
  },
  UPLOAD {
    override fun typeName(): String = "Upload"

    // Only Upload maps to a class other than kotlin.String, so its values are carried as
    // FileUpload objects, not text.
    override fun className(): String = "com.apollographql.apollo.api.FileUpload"
  };
}
