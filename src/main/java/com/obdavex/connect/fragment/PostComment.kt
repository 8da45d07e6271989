/*
 * Maps the postComment GraphQL fragment to and from Apollo's response reader and writer: each
 * companion invoke reads fields in RESPONSE_FIELDS order, and the matching marshaller writes them
 * back by the same indices. Nested classes mirror the selection: reaction counts, the author and
 * mentions, and at most two replies with their page info. User, Mention, Node and PageInfo hold
 * only __typename and a Fragments holder whose fields are read from and written into the same
 * object. Every field but myReaction is required, and a missing one throws at the !! that reads
 * it.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.type.CustomType
import com.obdavex.connect.type.ReactionPost

/**
 * Holds the fields of the postComment fragment. The default __typename matches the GraphQL
 * type this fragment is declared on.
 */
data class PostComment(
	val __typename: String = "PostComment",
	val id: String,
	val insertedAt: String,
	val text: String,
	val myReaction: ReactionPost?,
	val reactionsCount: Int,
	val reactionsTypesCounts: List<ReactionsTypesCount>,
	val user: User,
	val mentions: List<Mention>,
	val replies: Replies
) : GraphqlFragment {
	/**
	 * Writes by index into RESPONSE_FIELDS, so reordering that array means changing these indices
	 * and the reads in invoke together.
	 */
	override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
		it.writeString(RESPONSE_FIELDS[0], __typename)
		// id and insertedAt are custom scalars (UUID4 and PARSEDDATETIME); writeCustom needs the
		// CustomTypeField cast, and both are kept as String here.
		it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
		it.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, insertedAt)
		it.writeString(RESPONSE_FIELDS[3], text)
		// A null myReaction writes null; this is the only field of the array declared optional.
		it.writeString(RESPONSE_FIELDS[4], myReaction?.rawValue)
		it.writeInt(RESPONSE_FIELDS[5], reactionsCount)
		// Each item goes through its own marshaller as an object; value?. handles the writer's
		// nullable list parameter.
		it.writeList(RESPONSE_FIELDS[6], reactionsTypesCounts) { value, listItemWriter ->
			value?.forEach { value ->
				listItemWriter.writeObject(value.marshaller())
			}
		}
		it.writeObject(RESPONSE_FIELDS[7], user.marshaller())
		it.writeList(RESPONSE_FIELDS[8], mentions) { value, listItemWriter ->
			value?.forEach { value ->
				listItemWriter.writeObject(value.marshaller())
			}
		}
		it.writeObject(RESPONSE_FIELDS[9], replies.marshaller())
	}

	/**
	 * One reaction type with how many people picked it.
	 */
	data class ReactionsTypesCount(
		val __typename: String = "ReactionPostType",
		val count: Int,
		val reaction: ReactionPost
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
			it.writeString(RESPONSE_FIELDS[0], __typename)
			it.writeInt(RESPONSE_FIELDS[1], count)
			// The enum goes out as its rawValue string, the form invoke reads back through
			// safeValueOf.
			it.writeString(RESPONSE_FIELDS[2], reaction.rawValue)
		}

		companion object {
			/**
			 * Three required fields; reaction is an enum, read and written as a string.
			 */
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forInt("count", "count", null, false, null),
				ResponseField.forEnum("reaction", "reaction", null, false, null)
			)

			/**
			 * Reads in array order; any absent field throws at its !!.
			 */
			operator fun invoke(reader: ResponseReader): ReactionsTypesCount =
				ReactionsTypesCount(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					count = reader.readInt(RESPONSE_FIELDS[1])!!,
					reaction = reader.readString(RESPONSE_FIELDS[2])!!.let {
						ReactionPost.safeValueOf(it)
					}
				)

			/**
			 * Wraps invoke so Apollo can use this type as a ResponseFieldMapper.
			 */
			fun Mapper(): ResponseFieldMapper<ReactionsTypesCount> = ResponseFieldMapper { invoke(it) }
		}
	}

	/**
	 * The comment's author, its fields supplied by memberFragment.
	 */
	data class User(
		val __typename: String = "User",
		val fragments: Fragments
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
			it.writeString(RESPONSE_FIELDS[0], __typename)
			// The fragment writes into the same writer as __typename, so its fields land flat in
			// the user object rather than nested.
			fragments.marshaller().marshal(it)
		}

		data class Fragments(
			val memberFragment: MemberFragment
		) {
			fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
				it.writeFragment(memberFragment.marshaller())
			}

			companion object {
				private val RESPONSE_FIELDS = arrayOf(
					ResponseField.forFragment("__typename", "__typename", null)
				)

				/**
				 * memberFragment is read from the same reader as the enclosing User, through a
				 * fragment field keyed __typename; a null result throws.
				 */
				operator fun invoke(reader: ResponseReader): Fragments =
					Fragments(
						memberFragment = reader.readFragment<MemberFragment>(RESPONSE_FIELDS[0]) { reader ->
							MemberFragment(reader)
						}!!
					)

				fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
			}
		}

		companion object {
			/**
			 * Only the first entry is read or written; the member fields come through Fragments.
			 */
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("__typename", "__typename", null, false, null)
			)

			/**
			 * Fragments gets the same reader, so __typename and the member fields come from one
			 * response object.
			 */
			operator fun invoke(reader: ResponseReader): User = User(
				__typename = reader.readString(RESPONSE_FIELDS[0])!!,
				fragments = Fragments(reader)
			)

			fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { invoke(it) }
		}
	}

	/**
	 * A mention in the comment, its fields supplied by mentionsFragment.
	 */
	data class Mention(
		val __typename: String = "Mention",
		val fragments: Fragments
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
			it.writeString(RESPONSE_FIELDS[0], __typename)
			fragments.marshaller().marshal(it)
		}

		data class Fragments(
			val mentionsFragment: MentionsFragment
		) {
			fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
				it.writeFragment(mentionsFragment.marshaller())
			}

			companion object {
				private val RESPONSE_FIELDS = arrayOf(
					ResponseField.forFragment("__typename", "__typename", null)
				)

				operator fun invoke(reader: ResponseReader): Fragments =
					Fragments(
						mentionsFragment = reader.readFragment<MentionsFragment>(RESPONSE_FIELDS[0]) { reader ->
							MentionsFragment(reader)
						}!!
					)

				fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
			}
		}

		companion object {
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("__typename", "__typename", null, false, null)
			)

			operator fun invoke(reader: ResponseReader): Mention = Mention(
				__typename = reader.readString(RESPONSE_FIELDS[0])!!,
				fragments = Fragments(reader)
			)

			fun Mapper(): ResponseFieldMapper<Mention> = ResponseFieldMapper { invoke(it) }
		}
	}

	/**
	 * One reply, its fields supplied by postCommentReplyFragment.
	 */
	data class Node(
		val __typename: String = "PostCommentReply",
		val fragments: Fragments
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
			it.writeString(RESPONSE_FIELDS[0], __typename)
			fragments.marshaller().marshal(it)
		}

		data class Fragments(
			val postCommentReplyFragment: PostCommentReplyFragment
		) {
			fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
				it.writeFragment(postCommentReplyFragment.marshaller())
			}

			companion object {
				private val RESPONSE_FIELDS = arrayOf(
					ResponseField.forFragment("__typename", "__typename", null)
				)

				/**
				 * Same pattern as User.Fragments, reading postCommentReplyFragment.
				 */
				operator fun invoke(reader: ResponseReader): Fragments =
					Fragments(
						postCommentReplyFragment = reader.readFragment<PostCommentReplyFragment>(RESPONSE_FIELDS[0]) { reader ->
							PostCommentReplyFragment(reader)
						}!!
					)

				fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
			}
		}

		companion object {
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("__typename", "__typename", null, false, null)
			)

			operator fun invoke(reader: ResponseReader): Node = Node(
				__typename = reader.readString(RESPONSE_FIELDS[0])!!,
				fragments = Fragments(reader)
			)

			fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper { invoke(it) }
		}
	}

	/**
	 * Wraps a reply node as an edge of the replies connection.
	 */
	data class Edge(
		val __typename: String = "PostCommentReplyEdge",
		val node: Node
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
			it.writeString(RESPONSE_FIELDS[0], __typename)
			it.writeObject(RESPONSE_FIELDS[1], node.marshaller())
		}

		companion object {
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forObject("node", "node", null, false, null)
			)

			/**
			 * The node is read as a nested object with its own reader; a missing node throws.
			 */
			operator fun invoke(reader: ResponseReader): Edge = Edge(
				__typename = reader.readString(RESPONSE_FIELDS[0])!!,
				node = reader.readObject<Node>(RESPONSE_FIELDS[1]) { reader ->
					Node(reader)
				}!!
			)

			fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper { invoke(it) }
		}
	}

	/**
	 * Page info of the replies, its fields supplied by pageInfoFragment.
	 */
	data class PageInfo(
		val __typename: String = "PageInfo",
		val fragments: Fragments
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
			it.writeString(RESPONSE_FIELDS[0], __typename)
			fragments.marshaller().marshal(it)
		}

		data class Fragments(
			val pageInfoFragment: PageInfoFragment
		) {
			fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
				it.writeFragment(pageInfoFragment.marshaller())
			}

			companion object {
				private val RESPONSE_FIELDS = arrayOf(
					ResponseField.forFragment("__typename", "__typename", null)
				)

				operator fun invoke(reader: ResponseReader): Fragments =
					Fragments(
						pageInfoFragment = reader.readFragment<PageInfoFragment>(RESPONSE_FIELDS[0]) { reader ->
							PageInfoFragment(reader)
						}!!
					)

				fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
			}
		}

		companion object {
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("__typename", "__typename", null, false, null)
			)

			operator fun invoke(reader: ResponseReader): PageInfo = PageInfo(
				__typename = reader.readString(RESPONSE_FIELDS[0])!!,
				fragments = Fragments(reader)
			)

			fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { invoke(it) }
		}
	}

	/**
	 * The comment's first replies, capped at two by the query argument, with their page info.
	 */
	data class Replies(
		val __typename: String = "PostCommentReplyConnection",
		val edges: List<Edge>,
		val pageInfo: PageInfo
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
			it.writeString(RESPONSE_FIELDS[0], __typename)
			it.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
				value?.forEach { value ->
					listItemWriter.writeObject(value.marshaller())
				}
			}
			it.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
		}

		companion object {
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forList("edges", "edges", null, false, null),
				ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
			)

			/**
			 * A null edges list or a null edge throws at !!, so one missing reply fails reading
			 * the whole comment.
			 */
			operator fun invoke(reader: ResponseReader): Replies = Replies(
				__typename = reader.readString(RESPONSE_FIELDS[0])!!,
				edges = reader.readList<Edge>(RESPONSE_FIELDS[1]) { reader ->
					reader.readObject<Edge> { reader ->
						Edge(reader)
					}
				}!!.map { it!! },
				pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[2]) { reader ->
					PageInfo(reader)
				}!!
			)

			fun Mapper(): ResponseFieldMapper<Replies> = ResponseFieldMapper { invoke(it) }
		}
	}

	companion object {
		/**
		 * Order sets the indices used by invoke and marshaller; replies carries the argument first
		 * = 2, given as a string value.
		 */
		private val RESPONSE_FIELDS = arrayOf(
			ResponseField.forString("__typename", "__typename", null, false, null),
			ResponseField.forCustomType("id", "id", null, false, CustomType.UUID4, null),
			ResponseField.forCustomType("insertedAt", "insertedAt", null, false, CustomType.PARSEDDATETIME, null),
			ResponseField.forString("text", "text", null, false, null),
			ResponseField.forEnum("myReaction", "myReaction", null, true, null),
			ResponseField.forInt("reactionsCount", "reactionsCount", null, false, null),
			ResponseField.forList("reactionsTypesCounts", "reactionsTypesCounts", null, false, null),
			ResponseField.forObject("user", "user", null, false, null),
			ResponseField.forList("mentions", "mentions", null, false, null),
			ResponseField.forObject("replies", "replies", mapOf("first" to "2"), false, null)
		)

		/**
		 * trimMargin strips each line up to its | mark. The spreads name memberFragment,
		 * mentionsFragment, postCommentReplyFragment and pageInfoFragment, so a query using this
		 * text must also hold those fragment definitions.
		 */
		val FRAGMENT_DEFINITION: String = """
    |fragment postComment on PostComment {
    |  __typename
    |  id
    |  insertedAt
    |  text
    |  myReaction
    |  reactionsCount
    |  reactionsTypesCounts {
    |    __typename
    |    count
    |    reaction
    |  }
    |  user {
    |    __typename
    |    ...memberFragment
    |  }
    |  mentions {
    |    __typename
    |    ...mentionsFragment
    |  }
    |  replies(first: 2) {
    |    __typename
    |    edges {
    |      __typename
    |      node {
    |        __typename
    |        ...postCommentReplyFragment
    |      }
    |    }
    |    pageInfo {
    |      __typename
    |      ...pageInfoFragment
    |    }
    |  }
    |}""".trimMargin()

		/**
		 * Reads fields in array order; myReaction alone may be null, and any other field throws
		 * through !! when missing.
		 */
		operator fun invoke(reader: ResponseReader): PostComment = PostComment(
			__typename = reader.readString(RESPONSE_FIELDS[0])!!,
			id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
			insertedAt = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
			text = reader.readString(RESPONSE_FIELDS[3])!!,
			myReaction = reader.readString(RESPONSE_FIELDS[4])?.let {
				// Mapped only when a value was read; an absent reaction stays null.
				ReactionPost.safeValueOf(it)
			},
			reactionsCount = reader.readInt(RESPONSE_FIELDS[5])!!,
			reactionsTypesCounts = reader.readList<ReactionsTypesCount>(RESPONSE_FIELDS[6]) { reader ->
				reader.readObject<ReactionsTypesCount> { reader ->
					ReactionsTypesCount(reader)
				}
			}!!.map { it!! },
			user = reader.readObject<User>(RESPONSE_FIELDS[7]) { reader ->
				User(reader)
			}!!,
			mentions = reader.readList<Mention>(RESPONSE_FIELDS[8]) { reader ->
				reader.readObject<Mention> { reader ->
					Mention(reader)
				}
			}!!.map { it!! },
			replies = reader.readObject<Replies>(RESPONSE_FIELDS[9]) { reader ->
				Replies(reader)
			}!!
		)

		/**
		 * Reads a whole comment through invoke; each nested type has a Mapper of the same form.
		 */
		fun Mapper(): ResponseFieldMapper<PostComment> = ResponseFieldMapper { invoke(it) }
	}
}
