/*
 * Converts the jobTitleFragment selection on JobListItem between a response reader and a data
 * class holding a code and a name, and writes it back. The invoke function reads three strings by
 * their position in RESPONSE_FIELDS, and marshaller writes them in the same order. JobFragment's
 * Profession.Fragments builds this from the profession object's reader.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class JobTitleFragment(
  val __typename: String = "JobListItem",
  val code: String,
  val name: String
) : GraphqlFragment {
  /**
   * The write order matches RESPONSE_FIELDS indexes 0 to 2 and the field list in
   * FRAGMENT_DEFINITION.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], code)
    writer.writeString(RESPONSE_FIELDS[2], name)
  }

  companion object {
    val FRAGMENT_DEFINITION: String = "fragment jobTitleFragment on JobListItem {\n" +
        "  __typename\n" +
        "  code\n" +
        "  name\n" +
        "}"

    /**
     * All three fields are declared non-null (false flag), which matches the !! used in invoke.
     */
    private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false,  null),
      ResponseField.forString("code", "code", null, false,  null),
      ResponseField.forString("name", "name", null, false,  null)
    )

    /**
     * A missing or null code or name throws a NullPointerException during parsing.
     */
    operator fun invoke(reader: ResponseReader): JobTitleFragment {
      return JobTitleFragment(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          code = reader.readString(RESPONSE_FIELDS[1])!!,
          name = reader.readString(RESPONSE_FIELDS[2])!!
      )
    }

    fun Mapper() = ResponseFieldMapper<JobTitleFragment> {
      JobTitleFragment(it)
    }
  }
}
