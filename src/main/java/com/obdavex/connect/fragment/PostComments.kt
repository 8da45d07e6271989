/*
 * Reads and writes one page of post comments in GraphQL connection form, using Apollo's
 * ResponseReader and ResponseWriter. Each type's companion invoke reads fields by index from its
 * RESPONSE_FIELDS array, and its marshaller writes them back in the same order. Node and PageInfo
 * read their own __typename and then pass the same reader to their Fragments, which builds
 * PostComment or PageInfoFragment from it. FRAGMENT_DEFINITION is the selection text that this
 * shape follows. Every field is read with !!, so a null value throws NullPointerException during
 * parsing.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * The __typename defaults only apply when a caller builds an instance directly, because invoke
 * always passes the value it read.
 */
data class PostComments(
	val __typename: String = "PostCommentConnection",
	val edges: List<Edge>,
	val pageInfo: PageInfo
) : GraphqlFragment {
	override fun marshaller(): ResponseFieldMarshaller {
		return ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			// The callback's list parameter is nullable. Each Edge writes itself as a nested
			// object through its own marshaller.
			writer.writeList(RESPONSE_FIELDS[1], edges) { list, listItemWriter ->
				list?.forEach { listItemWriter.writeObject(it.marshaller()) }
			}
			writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
		}
	}

	data class Node(
		val __typename: String = "PostComment",
		val fragments: Fragments
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				// The fragment is written into this same writer rather than as a nested object, so
				// its fields sit beside __typename in the node's object.
				fragments.marshaller().marshal(writer)
			}
		}

		data class Fragments(
			val postComment: PostComment
		) {
			fun marshaller(): ResponseFieldMarshaller =
				ResponseFieldMarshaller { writer ->
					writer.writeFragment(postComment.marshaller())
				}

			companion object {
				private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forFragment("__typename", "__typename", null)
				)
				operator fun invoke(reader: ResponseReader): Fragments {
					// The fragment is looked up through the __typename field entry. The !! makes a
					// null fragment result throw.
					val postComment = reader.readFragment(RESPONSE_FIELDS[0]) { PostComment.invoke(it) }!!
					return Fragments(postComment)
				}

				fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
			}
		}
		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("__typename", "__typename", null, false, null)
			)
			/**
			 * Reads __typename first and then builds Fragments from the same reader, so the
			 * comment's fields come from the node's own object.
			 */
			operator fun invoke(reader: ResponseReader): Node {
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!
				val fragments = Fragments.invoke(reader)
				return Node(__typename, fragments)
			}

			fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper { invoke(it) }
		}
	}

	data class Edge(
		val __typename: String = "PostCommentEdge",
		val cursor: String,
		val node: Node
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				writer.writeString(RESPONSE_FIELDS[1], cursor)
				writer.writeObject(RESPONSE_FIELDS[2], node.marshaller())
			}
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("cursor", "cursor", null, false, null),
				ResponseField.forObject("node", "node", null, false, null)
			)
			operator fun invoke(reader: ResponseReader): Edge {
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!
				val cursor = reader.readString(RESPONSE_FIELDS[1])!!
				// readObject hands Node.invoke a reader that is scoped to the nested node object.
				// A null node throws because of the !!.
				val node = reader.readObject<Node>(RESPONSE_FIELDS[2]) { Node.invoke(it) }!!
				return Edge(__typename, cursor, node)
			}

			fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper { invoke(it) }
		}
	}

	data class PageInfo(
		val __typename: String = "PageInfo",
		val fragments: Fragments
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				// This works the same way as Node, writing the fragment inline at the pageInfo
				// level.
				fragments.marshaller().marshal(writer)
			}
		}

		data class Fragments(
			val pageInfoFragment: PageInfoFragment
		) {
			fun marshaller(): ResponseFieldMarshaller =
				ResponseFieldMarshaller { writer ->
					writer.writeFragment(pageInfoFragment.marshaller())
				}

			companion object {
				private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forFragment("__typename", "__typename", null)
				)
				operator fun invoke(reader: ResponseReader): Fragments {
					val pageInfoFragment =
						reader.readFragment(RESPONSE_FIELDS[0]) { PageInfoFragment.invoke(it) }!!
					return Fragments(pageInfoFragment)
				}

				fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
			}
		}
		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("__typename", "__typename", null, false, null)
			)
			operator fun invoke(reader: ResponseReader): PageInfo {
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!
				// As with Node, the fragment is read from the pageInfo object's own reader.
				val fragments = Fragments.invoke(reader)
				return PageInfo(__typename, fragments)
			}

			fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { invoke(it) }
		}
	}

	companion object {
		/**
		 * The selection order here is __typename, edges, pageInfo. RESPONSE_FIELDS below uses the
		 * same indexes.
		 */
		val FRAGMENT_DEFINITION: String = """
			fragment postComments on PostCommentConnection {
			  __typename
			  edges {
			    __typename
			    cursor
			    node {
			      __typename
			      ...postComment
			    }
			  }
			  pageInfo {
			    __typename
			    ...pageInfoFragment
			  }
			}
		""".trimIndent()

		/**
		 * invoke and marshaller both use these indexes. Reordering entries means updating both, or
		 * values land under the wrong field.
		 */
		private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
			ResponseField.forString("__typename", "__typename", null, false, null),
			ResponseField.forList("edges", "edges", null, false, null),
			ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
		)

		operator fun invoke(reader: ResponseReader): PostComments {
			val __typename = reader.readString(RESPONSE_FIELDS[0])!!
			// readList calls this lambda once per item with a list item reader, and each item is
			// read as an Edge object. The !! after the list and the map { it!! } reject a null
			// list and any null item. An empty list yields an empty edges list.
			val edges = reader.readList(RESPONSE_FIELDS[1]) {
				it.readObject<Edge> { edgeReader -> Edge.invoke(edgeReader) }
			}!!.map { it!! }
			val pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[2]) { PageInfo.invoke(it) }!!
			return PostComments(__typename, edges, pageInfo)

		}

		/**
		 * This wraps invoke so Apollo can call it as a ResponseFieldMapper.
		 */
		fun Mapper(): ResponseFieldMapper<PostComments> = ResponseFieldMapper { invoke(it) }
	}
}
