/*
 * Converts the jobFragment GraphQL selection between a response reader and typed Kotlin objects,
 * and writes those objects back out. When reading, the top-level invoke reads Job fields by index
 * and passes the nested profession object to Profession, which reads its own __typename.
 * Profession then hands the same reader to Fragments, which builds a JobTitleFragment. The
 * marshallers repeat this path for writing. Every read and write picks a field by its position in
 * the matching RESPONSE_FIELDS array, so the array order and those indexes must stay in step.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.type.CustomType

data class JobFragment(
  val __typename: String = "Job",
  val company: String?,
  val profession: Profession,
  val id: String,
  val primary: Boolean
) : GraphqlFragment {
  /**
   * Writes fields in the same positions that invoke reads; company may be written as null because
   * its field is declared nullable.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], company)
    // The nested object's content comes from Profession's own marshaller: its __typename followed
    // by the spread fragment's fields.
    writer.writeObject(RESPONSE_FIELDS[2], profession.marshaller())
    // The cast is needed because writeCustom takes a CustomTypeField, and only index 3 is built
    // with forCustomType (UUID4).
    writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, id)
    writer.writeBoolean(RESPONSE_FIELDS[4], primary)
  }

  data class Profession(
    val __typename: String = "JobListItem",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields go into this same writer rather than a nested object, matching the
      // ...jobTitleFragment spread.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val jobTitleFragment: JobTitleFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(jobTitleFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! makes parsing throw a NullPointerException if the fragment cannot be read.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val jobTitleFragment = reader.readFragment<JobTitleFragment>(RESPONSE_FIELDS[0]) {
            JobTitleFragment(it)
          }!!
          return Fragments(
              jobTitleFragment = jobTitleFragment
          )
        }

        fun Mapper() = ResponseFieldMapper<Fragments> {
          Fragments(it)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,  null),
        ResponseField.forString("__typename", "__typename", null, false,  null)
      )

      /**
       * Fragments gets the same reader, so the title fields are read at the profession object's
       * level, alongside __typename.
       */
      operator fun invoke(reader: ResponseReader): Profession {
        return Profession(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments(reader)
        )
      }

      fun Mapper() = ResponseFieldMapper<Profession> {
        Profession(it)
      }
    }
  }

  companion object {
    /**
     * Its field list must match RESPONSE_FIELDS below, or the reader will look for fields the
     * server never sent.
     */
    val FRAGMENT_DEFINITION: String = "fragment jobFragment on Job {\n" +
        "  __typename\n" +
        "  company\n" +
        "  profession {\n" +
        "    __typename\n" +
        "    ...jobTitleFragment\n" +
        "  }\n" +
        "  id\n" +
        "  primary\n" +
        "}"

    /**
     * Only company is marked nullable (the true flag); the other four use !! in invoke.
     */
    private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false,  null),
      ResponseField.forString("company", "company", null, true,  null),
      ResponseField.forObject("profession", "profession", null, false,  null),
          ResponseField.forCustomType("id", "id", null, false,
              CustomType.UUID4, null),
      ResponseField.forBoolean("primary", "primary", null, false,  null)
    )

    /**
     * Every field except company is forced non-null, so a null in the response fails here instead
     * of producing a partial JobFragment.
     */
    operator fun invoke(reader: ResponseReader): JobFragment {
      return JobFragment(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          company = reader.readString(RESPONSE_FIELDS[1]),
          profession = reader.readObject<Profession>(RESPONSE_FIELDS[2]) {
            Profession(it)
          }!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!,
          primary = reader.readBoolean(RESPONSE_FIELDS[4])!!
      )
    }

    /**
     * Wraps invoke as a ResponseFieldMapper for callers that map through Apollo's mapper
     * interface.
     */
    fun Mapper() = ResponseFieldMapper<JobFragment> {
      JobFragment(it)
    }
  }
}
