/*
 * Builds and parses the GraphQL mutation markAllNotificationsAsSeen, which takes no variables and
 * reads back a typename and a count. Request bodies come from OperationRequestBodyComposer, which
 * can carry the minified QUERY_DOCUMENT and the fixed operation identifier. Every parse overload
 * funnels into SimpleOperationResponseParser, which uses responseFieldMapper to build Data, which
 * in turn builds the nested MarkAllNotificationsAsSeen. Each data class reads and writes through
 * its own RESPONSE_FIELDS array, so marshalling writes fields in the same order they are read.
 */
package com.obdavex.connect.notifications

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class MarkNotificationsAsSeenMutation : Mutation<MarkNotificationsAsSeenMutation.Data, MarkNotificationsAsSeenMutation.Data, Operation.Variables> {
    /**
     * Passes the caller's flags through unchanged, whereas the two shorter composeRequestBody
     * overloads always use autoPersistQueries false and withQueryDocument true.
     */
    override fun composeRequestBody(
      autoPersistQueries: Boolean,
      withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Returns the same literal as OPERATION_ID, so the two strings must stay identical.
     */
    override fun operationId(): String {
        return "8b6f3d07668445c3d091b24f9e4d5643bc39d1da730c990848359b3863caf28e"
    }

    override fun queryDocument(): String {
        return MarkNotificationsAsSeenMutation.QUERY_DOCUMENT
    }

    /**
     * The mutation declares no variables, so the shared empty set is sent.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Behaves the same as Data.Mapper(), and the response parser uses it to turn the reader into
     * Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
		return ResponseFieldMapper { responseReader ->
			Data.invoke(responseReader)
		}
	}

    /**
     * The ByteString and default-adapter overloads all end up here.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
		return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
	}

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
		// Copies the bytes into a fresh Buffer so they can be read as a BufferedSource.
		return parse(Buffer().write(byteString), scalarTypeAdapters)
	}

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
		// Uses ScalarTypeAdapters.DEFAULT when the caller supplies none.
		return parse(source, ScalarTypeAdapters.DEFAULT)
	}

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
		return parse(byteString, ScalarTypeAdapters.DEFAULT)
	}

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
		return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )
	}

    override fun composeRequestBody(): ByteString {
		return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )
	}

    /**
     * The property is nullable because its response field is marked optional.
     */
    data class Data(
        val markAllNotificationsAsSeen: MarkAllNotificationsAsSeen?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                val fields = Data.RESPONSE_FIELDS
                // Writes null when the nested object is absent, and otherwise delegates to the
                // nested object's own marshaller.
                writer.writeObject(fields[0], markAllNotificationsAsSeen?.marshaller())
            }
        }

        companion object {
            /**
             * invoke and marshaller both reach the single field by index 0.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    responseName = "markAllNotificationsAsSeen",
                    fieldName = "markAllNotificationsAsSeen",
                    arguments = null,
                    optional = true,
                    conditions = null
                )
            )

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { responseReader ->
                    Data.invoke(responseReader)
                }
            }

            operator fun invoke(reader: ResponseReader): Data {
                // The lambda builds the nested object from the reader it is handed for that
                // object.
                val markAllNotificationsAsSeen = reader.readObject<MarkAllNotificationsAsSeen>(field =  RESPONSE_FIELDS[0]) { reader1 ->
                    MarkAllNotificationsAsSeen.invoke(reader1)
                }
                return Data(markAllNotificationsAsSeen = markAllNotificationsAsSeen)
            }
        }
    }

    /**
     * The default "SeenNotifications" applies only when the class is constructed directly, because
     * invoke always passes the value read from the response.
     */
    data class MarkAllNotificationsAsSeen(
        val __typename: String = "SeenNotifications",
        val count: Int
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                val fields = MarkAllNotificationsAsSeen.RESPONSE_FIELDS
                writer.writeString(field =  fields[0], value = __typename)
                // The write order matches RESPONSE_FIELDS, with __typename at index 0 and count at
                // index 1.
                writer.writeInt(field =  fields[1], value = count)
            }
        }

        companion object {
            /**
             * Both fields are non-optional, and their indices are shared by invoke and marshaller.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forInt(
                    responseName = "count",
                    fieldName = "count",
                    arguments = null,
                    optional = false,
                    conditions = null
                )
            )

            fun Mapper(): ResponseFieldMapper<MarkAllNotificationsAsSeen> {
                return ResponseFieldMapper { responseReader ->
                    MarkAllNotificationsAsSeen.invoke(responseReader)
                }
            }

            operator fun invoke(reader: ResponseReader): MarkAllNotificationsAsSeen {
                // Because both fields are required, the !! on this line and the next throws
                // NullPointerException if the response leaves either one null.
                val __typename = reader.readString(field =  RESPONSE_FIELDS[0])!!
                val count = reader.readInt(field =  RESPONSE_FIELDS[1])!!
                return MarkAllNotificationsAsSeen(__typename = __typename, count = count)
            }
        }
    }

    /**
     * Data is already the wrapped type, so it is returned as is, and null stays null.
     */
    override fun wrapData(data: Data?): Data? {
		return data
	}

    companion object {
		const val OPERATION_ID = "8b6f3d07668445c3d091b24f9e4d5643bc39d1da730c990848359b3863caf28e"
		/**
		 * The document is trimmed of its literal indentation and then minified once, when the
		 * companion object is initialised.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        mutation MarkNotificationsAsSeen {
          markAllNotificationsAsSeen {
            __typename
            count
          }
        }
        """.trimIndent())
		/**
		 * name() returns this single shared instance.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String {
				return "MarkNotificationsAsSeen"
			}
		}
	}
}
