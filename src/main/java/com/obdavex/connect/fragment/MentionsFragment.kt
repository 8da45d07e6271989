/*
 * Converts a mention (type name, length, offset and user) between its data class and Apollo's
 * response reader and writer. The companion invoke reads the fields in RESPONSE_FIELDS order and
 * builds User through its own invoke. That invoke reads the user's type name and passes the same
 * reader to Fragments to parse the member fragment. marshaller writes the fields back in the same
 * order and hands the user's fragment fields to MemberFragment's marshaller.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class MentionsFragment(
  val __typename: String = "Mention",
  val length: Int,
  val offset: Int,
  val user: User
) : GraphqlFragment {
  /**
   * Each write uses a RESPONSE_FIELDS index, so these calls must stay aligned with the array
   * order; the user is written as a nested object.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@MentionsFragment.__typename)
    writer.writeInt(RESPONSE_FIELDS[1], this@MentionsFragment.length)
    writer.writeInt(RESPONSE_FIELDS[2], this@MentionsFragment.offset)
    writer.writeObject(RESPONSE_FIELDS[3], this@MentionsFragment.user.marshaller())
      }

  companion object {
    /**
     * Index order here is the read and write order, and all four fields are declared non-null,
     * matching the !! reads in invoke.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("length", "length", null, false, null),
        ResponseField.forInt("offset", "offset", null, false, null),
        ResponseField.forObject("user", "user", null, false, null)
        )

    val FRAGMENT_DEFINITION: String = """
        |fragment mentionsFragment on Mention {
        |  __typename
        |  length
        |  offset
        |  user {
        |    __typename
        |    ...memberFragment
        |  }
        |}
        """.trimMargin()

    /**
     * Each !! throws if the reader returns null for a field declared non-null.
     */
    operator fun invoke(reader: ResponseReader): MentionsFragment = MentionsFragment(
        reader.readString(RESPONSE_FIELDS[0])!!, reader.readInt(RESPONSE_FIELDS[1])!!, reader.readInt(RESPONSE_FIELDS[2])!!, reader.readObject<User>(RESPONSE_FIELDS[3]){ User(it) }!!
        )

    fun Mapper(): ResponseFieldMapper<MentionsFragment> = ResponseFieldMapper { invoke(it) }
  }

  data class User(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@User.__typename)
      // Fragment fields go into the same writer rather than a nested object, so the member's
      // fields sit beside the user's __typename.
      this@User.fragments.marshaller().marshal(writer)
        }

    data class Fragments(
      val memberFragment: MemberFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.memberFragment.marshaller())
          }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Reads the member fragment from the object this reader is positioned on, and the !!
         * throws if it cannot be read.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
        memberFragment = reader.readFragment<MemberFragment>(RESPONSE_FIELDS[0]) { MemberFragment(it) }!!)

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }

    }

    companion object {
      /**
       * Both entries describe the same __typename field, and only index 0 is read or written here;
       * Fragments keeps its own entry.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * Fragments(reader) reuses the user's reader, so the fragment's fields come from the user
       * object itself.
       */
      operator fun invoke(reader: ResponseReader): User = User(
          reader.readString(RESPONSE_FIELDS[0])!!, Fragments(reader)
          )

      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { invoke(it) }
    }
  }
}
