/*
 * Defines a GraphQL query with no variables that fetches the list of available languages, where
 * each entry has a type name and a language fragment. The query object gives the Apollo runtime
 * its id, minified document and name. Every parse overload ends in SimpleOperationResponseParser,
 * which builds the result through responseFieldMapper. Data reads the languages list, each
 * Language reads __typename and hands the same reader to Fragments, which reads LanguageFragment.
 * The marshallers walk the same tree to write data back out.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.obdavex.connect.fragment.LanguageFragment
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class GetAvailableLanguagesQuery : Query<GetAvailableLanguagesQuery.Data, GetAvailableLanguagesQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The input is returned unchanged, so the wrapped result type is Data itself.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
      return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data>
      = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data>
      = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Both short overloads pass autoPersistQueries false and withQueryDocument true. The request
     * then carries the full query text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString
      = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString
      = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
      autoPersistQueries: Boolean,
      withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString
      = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun name(): OperationName = OPERATION_NAME

    data class Data(
      val languages: List<Language>
    ) : Operation.Data {
      override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer ->
        writer.writeList(RESPONSE_FIELDS[0], languages) { it, listItemWriter ->
        it?.forEach {
          listItemWriter.writeObject(it.marshaller())
        }
        }
      }

      companion object {
        /**
         * The field is declared non-optional and takes no arguments.
         */
        private val RESPONSE_FIELDS = arrayOf(ResponseField.forList("languages", "languages", null, false, null))

        operator fun invoke(reader: ResponseReader): Data {
          return Data(
              languages = reader.readList<Language>(RESPONSE_FIELDS[0]) { it.readObject<Language> { reader -> Language.invoke(reader) } }!!.map {
                it!!
              }
          )
        }

        fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }
      }
    }

    data class Language(
      val __typename: String = "LanguageListItem",
      val fragments: Fragments
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment's fields are written onto the same writer, right after __typename, not as a
        // nested object.
        fragments.marshaller().marshal(writer)
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
        )

        operator fun invoke(reader: ResponseReader): Language {
          return Language(
              __typename = reader.readString(RESPONSE_FIELDS[0])!!,
              fragments = Fragments.invoke(reader)
          )
        }

        fun Mapper(): ResponseFieldMapper<Language> = ResponseFieldMapper { Language.invoke(it) }
      }
      data class Fragments(
        val languageFragment: LanguageFragment
      ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          writer ->
          writer.writeFragment(languageFragment.marshaller())
        }

        companion object {
          /**
           * The fragment entry is keyed on __typename and has no conditions attached.
           */
          private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

          operator fun invoke(reader: ResponseReader): Fragments {
            return Fragments(
                languageFragment = reader.readFragment<LanguageFragment>(RESPONSE_FIELDS[0]) { LanguageFragment.invoke(it) }!!
            )
          }

          fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { Fragments.invoke(it) }
        }
      }
    }
  companion object {
    /**
     * This value is returned by operationId(). The runtime uses it to identify this operation.
     */
    const val OPERATION_ID = "497cea0eb3b5ff0c2ea8200f806c3d0b00775111acd399381a96c80feabe1721"

    /**
     * trimMargin removes the leading "|" margins, then minify compacts the text. The fragment
     * definition is included so that the spread in the query resolves.
     */
    val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
          """
        |query GetAvailableLanguages {
        |  languages {
        |    __typename
        |    ...languageFragment
        |  }
        |}
        |fragment languageFragment on LanguageListItem {
        |  __typename
        |  code
        |  name
        |}
        """.trimMargin()
        )

    val OPERATION_NAME: OperationName = object : OperationName {
      // This matches the operation name written in QUERY_DOCUMENT.
      override fun name() = "GetAvailableLanguages"
    }
  }
}
