/*
 * Defines one Apollo GraphQL query that fetches, in one request, the features for an app version,
 * events to review, the industry and job lists, up to 1000 networks, the user profile with up to
 * 20 quests, and the sync-request state. The outer class supplies the query text, its two
 * variables and the request body. SimpleOperationResponseParser passes a ResponseReader to
 * Data.invoke, and each nested class reads its own fields through its companion invoke and
 * RESPONSE_FIELDS. Each nested marshaller writes the same fields back in the same shape, and each
 * invoke and marshaller share RESPONSE_FIELDS indices, so a field change must be made in both.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseField.Companion.forBoolean
import com.apollographql.apollo.api.ResponseField.Companion.forEnum
import com.apollographql.apollo.api.ResponseField.Companion.forFragment
import com.apollographql.apollo.api.ResponseField.Companion.forList
import com.apollographql.apollo.api.ResponseField.Companion.forObject
import com.apollographql.apollo.api.ResponseField.Companion.forString
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.obdavex.connect.fragment.EventFragment
import com.obdavex.connect.fragment.FeatureFragment
import com.obdavex.connect.fragment.JobTitleFragment
import com.obdavex.connect.fragment.MemberFragment
import com.obdavex.connect.fragment.NetworkFragment
import com.obdavex.connect.fragment.QuestsFragment
import com.obdavex.connect.type.AccessStateEnum
import com.obdavex.connect.type.IndustryCode
import com.obdavex.connect.type.NetworkType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * deviceId and appVersion are the only constructor values, so they alone decide data-class
 * equality and hashCode. Both are non-null, matching the String! variable types declared in
 * QUERY_DOCUMENT.
 */
data class RefreshAppMainDataQuery(
  val deviceId: String,
  val appVersion: String
) : Query<RefreshAppMainDataQuery.Data, RefreshAppMainDataQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys must equal the $deviceId and $appVersion names in QUERY_DOCUMENT and the
    // variableName entries in Data's getAppVersionFeatures arguments. Each call builds a new map.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["deviceId"] = this@RefreshAppMainDataQuery.deviceId
      this["appVersion"] = this@RefreshAppMainDataQuery.appVersion
    }

    // Writes the same two values as valueMap, as strings, when the variables are serialized into
    // the request body.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("deviceId", this@RefreshAppMainDataQuery.deviceId)
      writer.writeString("appVersion", this@RefreshAppMainDataQuery.appVersion)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Parsing enters here. The mapper turns the root reader into Data, and Data.invoke then calls
   * the invoke of every nested class. A new mapper is created on each call.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { Data.invoke(it) }

  /**
   * Reads the whole JSON response, data and errors, from the source. The given adapters convert
   * custom scalars.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer, which is a BufferedSource, so the overload above does
   * the actual parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * This overload and the next pass ScalarTypeAdapters.DEFAULT. Only the two-argument forms let a
   * caller supply its own scalar adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full query text and turns off automatic persisted queries. The next overload does
   * the same with the default adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Passes both flags through unchanged. The two overloads above fix them at
   * autoPersistQueries=false and withQueryDocument=true.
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
   * Returns the fixed companion constant unchanged, whatever the variable values are.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the data type and the wrapped type of this Query, so nothing is converted here
   * and null passes through as null.
   */
  override fun wrapData(data: Data?): Data? = data

    /**
     * Function object that builds a QuestsFragment from a reader. It does the same as calling
     * QuestsFragment.invoke directly.
     */
    private val questsFragment: (ResponseReader) -> QuestsFragment = object : (ResponseReader) -> QuestsFragment {
        override fun invoke(reader: ResponseReader): QuestsFragment {
            return QuestsFragment.invoke(reader)
        }
    }

    /**
     * Same pattern as questsFragment above, but it builds this query's own NewNetworks type.
     */
    private val newNetworks:(ResponseReader) -> RefreshAppMainDataQuery.NewNetworks = object : (ResponseReader)-> RefreshAppMainDataQuery.NewNetworks{
        override fun invoke(reader: ResponseReader): RefreshAppMainDataQuery.NewNetworks {
            return NewNetworks.invoke(reader)
        }
    }

    /**
     * These three mappers are created once per query instance. fragmentsMapper reads only the
     * quests fragment wrapper, syncRequestsMapper reads a SyncRequests object, and
     * responseFieldMapper does the same root mapping as responseFieldMapper().
     */
    val fragmentsMapper: ResponseFieldMapper<Quests.Fragments> = ResponseFieldMapper { responseReader ->
        Quests.Fragments.invoke(responseReader)
    }

    val syncRequestsMapper: ResponseFieldMapper<SyncRequests> = ResponseFieldMapper { responseReader ->
        SyncRequests.invoke(responseReader)
    }

    val responseFieldMapper: ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data.invoke(responseReader)
    }

  /**
   * One element of getAppVersionFeatures. Apart from __typename, all its content is in
   * FeatureFragment, whose fields sit in the same JSON object rather than in a nested one.
   */
  data class GetAppVersionFeature(
    val __typename: String = "Feature",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first, then lets Fragments write the fragment's fields into the same
     * object. The output is therefore flat, like the response it was read from.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
          it.writeString(RESPONSE_FIELDS[0], this@GetAppVersionFeature.__typename)
          this@GetAppVersionFeature.fragments.marshaller().marshal(it)
        }

    data class Fragments(
      val featureFragment: FeatureFragment
    ) {
      /**
       * writeFragment merges the fragment's fields into the current object instead of nesting them
       * under a key.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            it.writeFragment(this@Fragments.featureFragment.marshaller())
          }

      companion object {
        /**
         * A single forFragment entry stands for the whole fragment, keyed on __typename.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(forFragment("__typename",
            "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // If the reader yields no fragment, the non-null assertion throws a
          // NullPointerException, so the parse fails rather than returning a partial object.
          val featureFragment = reader.readFragment<FeatureFragment>(RESPONSE_FIELDS[0]) { reader ->
            FeatureFragment.invoke(reader)
          }!!

          return Fragments(
            featureFragment = featureFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> =
            ResponseFieldMapper.invoke { Fragments.invoke(it) }
      }
    }

    companion object {
      /**
       * Index 0 is the __typename field that invoke reads and marshaller writes.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            forString("__typename", "__typename", null, false, null),
            forString("__typename", "__typename", null, false, null)
          )

      /**
       * Reads __typename, then builds Fragments from the same reader, because the fragment fields
       * sit beside __typename in one object. A missing __typename throws at the assertion.
       */
      operator fun invoke(reader: ResponseReader): GetAppVersionFeature {
        return GetAppVersionFeature(
          reader.readString(RESPONSE_FIELDS[0])!!,
          Fragments.invoke(reader)
        )
      }

      /**
       * Returns a new mapper on each call, and that mapper defers to invoke. The other Mapper
       * functions in this file follow the same pattern.
       */
      fun Mapper(): ResponseFieldMapper<GetAppVersionFeature> =
          ResponseFieldMapper.invoke { GetAppVersionFeature.invoke(it) }
    }
  }

  /**
   * One element of eventsToReview. It is built the same way as GetAppVersionFeature but carries an
   * EventFragment.
   */
  data class EventsToReview(
    val __typename: String = "Event",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
          it.writeString(RESPONSE_FIELDS[0], this@EventsToReview.__typename)
          this@EventsToReview.fragments.marshaller().marshal(it)
        }

    /**
     * Holds the EventFragment fields that are read from the same Event object as __typename.
     */
    data class Fragments(
      val eventFragment: EventFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            it.writeFragment(this@Fragments.eventFragment.marshaller())
          }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(forFragment("__typename",
            "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // A missing event fragment aborts the parse through the non-null assertion, just as in
          // the feature wrapper.
          val eventFragment = reader.readFragment<EventFragment>(RESPONSE_FIELDS[0]) { reader ->
            EventFragment.invoke(reader)
          }!!

          return Fragments(
            eventFragment = eventFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> =
            ResponseFieldMapper.invoke { Fragments.invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            forString("__typename", "__typename", null, false, null),
            forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): EventsToReview {
        return EventsToReview(
          reader.readString(RESPONSE_FIELDS[0])!!,
          Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<EventsToReview> =
          ResponseFieldMapper.invoke { EventsToReview.invoke(it) }
    }
  }

  /**
   * A plain list item read field by field, with no fragment. code is an IndustryCode enum that
   * travels on the wire as its raw string.
   */
  data class Industry(
    val __typename: String = "IndustryListItem",
    val code: IndustryCode,
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
          it.writeString(RESPONSE_FIELDS[0], this@Industry.__typename)
          // Writes the enum's rawValue, the same string form that invoke turns back into
          // IndustryCode.
          it.writeString(RESPONSE_FIELDS[1], this@Industry.code.rawValue)
          it.writeString(RESPONSE_FIELDS[2], this@Industry.name)
        }

    companion object {
      /**
       * invoke and marshaller use these indices in the same way: 0 is __typename, 1 is code and 2
       * is name.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            forString("__typename", "__typename", null, false, null),
            forEnum("code", "code", null, false, null),
            forString("name", "name", null, false, null)
          )

      /**
       * code is read as a string and converted with IndustryCode.safeValueOf. A missing code
       * throws at the assertion before any conversion happens.
       */
      operator fun invoke(reader: ResponseReader): Industry {
        return Industry(
          reader.readString(RESPONSE_FIELDS[0])!!,
          IndustryCode.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!),
          reader.readString(RESPONSE_FIELDS[2])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Industry> =
          ResponseFieldMapper.invoke { Industry.invoke(it) }
    }
  }

  /**
   * One element of jobs. Unlike Industry, its code and name come through JobTitleFragment rather
   * than being read directly.
   */
  data class Job(
    val __typename: String = "JobListItem",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
          it.writeString(RESPONSE_FIELDS[0], this@Job.__typename)
          this@Job.fragments.marshaller().marshal(it)
        }

    /**
     * Holds the JobTitleFragment fields that are read from the same JobListItem object.
     */
    data class Fragments(
      val jobTitleFragment: JobTitleFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            it.writeFragment(this@Fragments.jobTitleFragment.marshaller())
          }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(forFragment("__typename",
            "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          val jobTitleFragment = reader.readFragment<JobTitleFragment>(RESPONSE_FIELDS[0]) { reader ->
            JobTitleFragment.invoke(reader)
          }!!

          return Fragments(
            jobTitleFragment = jobTitleFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> =
            ResponseFieldMapper.invoke { Fragments.invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            forString("__typename", "__typename", null, false, null),
            forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Job {
        return Job(
          reader.readString(RESPONSE_FIELDS[0])!!,
          Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Job> =
          ResponseFieldMapper.invoke { Job.invoke(it) }
    }
  }

  /**
   * Has the same shape as Industry, but the enum comes last: index 1 is name and index 2 is code,
   * in both invoke and marshaller.
   */
  data class AvailableNetworkType(
    val __typename: String = "NetworkTypeItem",
    val name: String,
    val code: NetworkType
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
          it.writeString(RESPONSE_FIELDS[0], this@AvailableNetworkType.__typename)
          it.writeString(RESPONSE_FIELDS[1], this@AvailableNetworkType.name)
          it.writeString(RESPONSE_FIELDS[2], this@AvailableNetworkType.code.rawValue)
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            forString("__typename", "__typename", null, false, null),
            forString("name", "name", null, false, null),
            forEnum("code", "code", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): AvailableNetworkType {
        return AvailableNetworkType(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!,
          NetworkType.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
        )
      }

      fun Mapper(): ResponseFieldMapper<AvailableNetworkType> =
          ResponseFieldMapper.invoke { AvailableNetworkType.invoke(it) }
    }
  }

  /**
   * The network inside an Edge. All network details are read through NetworkFragment.
   */
  data class Node(
    val __typename: String = "Network",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
          it.writeString(RESPONSE_FIELDS[0], this@Node.__typename)
          this@Node.fragments.marshaller().marshal(it)
        }

    /**
     * Holds the NetworkFragment fields that are read from the same Network object as __typename.
     */
    data class Fragments(
      val networkFragment: NetworkFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            it.writeFragment(this@Fragments.networkFragment.marshaller())
          }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(forFragment("__typename",
            "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          val networkFragment = reader.readFragment<NetworkFragment>(RESPONSE_FIELDS[0]) { reader ->
            NetworkFragment.invoke(reader)
          }!!

          return Fragments(
            networkFragment = networkFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> =
            ResponseFieldMapper.invoke { Fragments.invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(forString("__typename", "__typename", null,
          false, null), forString("__typename", "__typename", null, false,
          null))

      operator fun invoke(reader: ResponseReader): Node {
        return Node(
          reader.readString(RESPONSE_FIELDS[0])!!,
          Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Node> =
          ResponseFieldMapper.invoke { Node.invoke(it) }
    }
  }

  /**
   * One entry of networkList: a cursor string plus the Node. Unlike the fragments, node is a
   * nested JSON object.
   */
  data class Edge(
    val __typename: String = "NetworkEdge",
    val cursor: String,
    val node: Node
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
          it.writeString(RESPONSE_FIELDS[0], this@Edge.__typename)
          it.writeString(RESPONSE_FIELDS[1], this@Edge.cursor)
          // Writes node as a nested object, mirroring how invoke reads it with readObject.
          it.writeObject(RESPONSE_FIELDS[2], this@Edge.node.marshaller())
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            forString("__typename", "__typename", null, false, null),
            forString("cursor", "cursor", null, false, null),
            forObject("node", "node", null, false, null)
          )

      /**
       * All three fields are required, so a missing cursor or a missing node aborts the parse
       * through the non-null assertions.
       */
      operator fun invoke(reader: ResponseReader): Edge {
        return Edge(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!,
          reader.readObject<Node>(RESPONSE_FIELDS[2]) { reader ->
            Node.invoke(reader)
          }!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Edge> =
          ResponseFieldMapper.invoke { Edge.invoke(it) }
    }
  }

  /**
   * The networkList connection. It holds the available network types and the edges, up to the
   * first=1000 argument set in Data's RESPONSE_FIELDS.
   */
  data class NetworkList(
    val __typename: String = "NetworkConnection",
    val availableNetworkTypes: List<AvailableNetworkType>,
    val edges: List<Edge>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
          it.writeString(RESPONSE_FIELDS[0], this@NetworkList.__typename)
          // Each list item is written as an object through its own marshaller. Both lists are
          // non-null properties, so the null-safe forEach always runs.
          it.writeList(RESPONSE_FIELDS[1], this@NetworkList.availableNetworkTypes) { value, listItemWriter ->
            value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
          }
          it.writeList(RESPONSE_FIELDS[2], this@NetworkList.edges) { value, listItemWriter ->
            value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
          }
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            forString("__typename", "__typename", null, false, null),
            forList("availableNetworkTypes", "availableNetworkTypes", null, false, null),
            forList("edges", "edges", null, false, null)
          )

      /**
       * readList yields items that may be null, and map { it!! } turns them into non-null items.
       * One null element fails the whole parse: with three edges where the second is null, the
       * throw happens while mapping index 1.
       */
      operator fun invoke(reader: ResponseReader): NetworkList {
        return NetworkList(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readList<AvailableNetworkType>(RESPONSE_FIELDS[1]) { reader ->
            reader.readObject<AvailableNetworkType> { reader ->
              AvailableNetworkType.invoke(reader)
            }
          }!!.map { it!! },
          reader.readList<Edge>(RESPONSE_FIELDS[2]) { reader ->
            reader.readObject<Edge> { reader ->
              Edge.invoke(reader)
            }
          }!!.map { it!! }
        )
      }

      fun Mapper(): ResponseFieldMapper<NetworkList> =
          ResponseFieldMapper.invoke { NetworkList.invoke(it) }
    }
  }

  /**
   * The profile's quests connection, limited to the first 20. Its edges and page info come
   * entirely from QuestsFragment.
   */
  data class Quests(
    val __typename: String = "UserQuestConnection",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
          it.writeString(RESPONSE_FIELDS[0], this@Quests.__typename)
          this@Quests.fragments.marshaller().marshal(it)
        }

    /**
     * Holds the QuestsFragment fields that are read from the same UserQuestConnection object.
     */
    data class Fragments(
      val questsFragment: QuestsFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            it.writeFragment(this@Fragments.questsFragment.marshaller())
          }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(forFragment("__typename",
            "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          val questsFragment = reader.readFragment<QuestsFragment>(RESPONSE_FIELDS[0]) { reader ->
            QuestsFragment.invoke(reader)
          }!!

          return Fragments(
            questsFragment = questsFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> =
            ResponseFieldMapper.invoke { Fragments.invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            forString("__typename", "__typename", null, false, null),
            forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Quests {
        return Quests(
          reader.readString(RESPONSE_FIELDS[0])!!,
          Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Quests> =
          ResponseFieldMapper.invoke { Quests.invoke(it) }
    }
  }

  /**
   * The current user. accessState and quests may be null, but the member details from
   * MemberFragment are required.
   */
  data class Profile(
    val __typename: String = "User",
    val accessState: AccessStateEnum?,
    val quests: Quests?,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
          it.writeString(RESPONSE_FIELDS[0], this@Profile.__typename)
          // The safe call writes null when accessState is absent instead of throwing.
          it.writeString(RESPONSE_FIELDS[1], this@Profile.accessState?.rawValue)
          // When quests is absent, the safe call passes a null marshaller and the object is
          // written as null.
          it.writeObject(RESPONSE_FIELDS[2], this@Profile.quests?.marshaller())
          this@Profile.fragments.marshaller().marshal(it)
        }

    /**
     * Holds the MemberFragment fields that are read from the same User object as accessState and
     * __typename.
     */
    data class Fragments(
      val memberFragment: MemberFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            it.writeFragment(this@Fragments.memberFragment.marshaller())
          }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(forFragment("__typename",
            "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          val memberFragment = reader.readFragment<MemberFragment>(RESPONSE_FIELDS[0]) { reader ->
            MemberFragment.invoke(reader)
          }!!

          return Fragments(
            memberFragment = memberFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> =
            ResponseFieldMapper.invoke { Fragments.invoke(it) }
      }
    }

    companion object {
      /**
       * Index 2 carries first=20, mirroring quests(first: 20) in QUERY_DOCUMENT. Index 1 is
       * optional, so a null accessState is allowed.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            forString("__typename", "__typename", null, false, null),
            forEnum("accessState", "accessState", null, true, null),
            forObject("quests", "quests", mapOf<String, Any>("first" to "20"), true, null),
            forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Profile {
        // accessState goes through safeValueOf only when a string is present, so null stays null.
        // quests has no assertion, so a missing quests object becomes null rather than an error.
        return Profile(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])?.let { AccessStateEnum.safeValueOf(it) },
          reader.readObject<Quests>(RESPONSE_FIELDS[2]) { reader ->
            Quests.invoke(reader)
          },
          Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Profile> =
          ResponseFieldMapper.invoke { Profile.invoke(it) }
    }
  }

  /**
   * The sync state for networks. isSeen is a required Boolean.
   */
  data class NewNetworks(
    val __typename: String = "SyncRequestDetails",
    val isSeen: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
          it.writeString(RESPONSE_FIELDS[0], this@NewNetworks.__typename)
          it.writeBoolean(RESPONSE_FIELDS[1], this@NewNetworks.isSeen)
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            forString("__typename", "__typename", null, false, null),
            forBoolean("isSeen", "isSeen", null, false, null)
          )

      /**
       * The Boolean is asserted non-null, so a JSON null for isSeen throws instead of defaulting
       * to false.
       */
      operator fun invoke(reader: ResponseReader): NewNetworks {
        return NewNetworks(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readBoolean(RESPONSE_FIELDS[1])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<NewNetworks> =
          ResponseFieldMapper.invoke { NewNetworks.invoke(it) }
    }
  }

  /**
   * newNetworks is optional. When it is absent, reading leaves it null and writing emits null.
   */
  data class SyncRequests(
    val __typename: String = "SyncRequest",
    val newNetworks: NewNetworks?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
          it.writeString(RESPONSE_FIELDS[0], this@SyncRequests.__typename)
          it.writeObject(RESPONSE_FIELDS[1], this@SyncRequests.newNetworks?.marshaller())
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            forString("__typename", "__typename", null, false, null),
            forObject("newNetworks", "newNetworks", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): SyncRequests {
        return SyncRequests(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readObject<NewNetworks>(RESPONSE_FIELDS[1]) { reader ->
            NewNetworks.invoke(reader)
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<SyncRequests> =
          ResponseFieldMapper.invoke { SyncRequests.invoke(it) }
    }
  }

  /**
   * Root of the response. getAppVersionFeatures, eventsToReview, profile and syncRequests are
   * nullable, matching optional=true in RESPONSE_FIELDS. industries, jobs and networkList are
   * required and make the parse throw if they are missing.
   */
  data class Data(
    val getAppVersionFeatures: List<GetAppVersionFeature>?,
    val eventsToReview: List<EventsToReview>?,
    val industries: List<Industry>,
    val jobs: List<Job>,
    val networkList: NetworkList,
    val profile: Profile?,
    val syncRequests: SyncRequests?
  ) : Operation.Data {
    /**
     * Writes the fields in RESPONSE_FIELDS order. Absent nullable lists and objects are written as
     * null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
          it.writeList(RESPONSE_FIELDS[0], this@Data.getAppVersionFeatures) { value, listItemWriter ->
            value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
          }
          it.writeList(RESPONSE_FIELDS[1], this@Data.eventsToReview) { value, listItemWriter ->
            value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
          }
          it.writeList(RESPONSE_FIELDS[2], this@Data.industries) { value, listItemWriter ->
            value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
          }
          it.writeList(RESPONSE_FIELDS[3], this@Data.jobs) { value, listItemWriter ->
            value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
          }
          it.writeObject(RESPONSE_FIELDS[4], this@Data.networkList.marshaller())
          it.writeObject(RESPONSE_FIELDS[5], this@Data.profile?.marshaller())
          it.writeObject(RESPONSE_FIELDS[6], this@Data.syncRequests?.marshaller())
        }

    companion object {
      /**
       * The order is fixed: 0 getAppVersionFeatures, 1 eventsToReview, 2 industries, 3 jobs, 4
       * networkList, 5 profile, 6 syncRequests. In the arguments, the Variable maps point at the
       * deviceId and appVersion keys of valueMap, platform is the fixed ANDROID literal, and
       * networkList's first mirrors the 1000 in the query text.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        forList(
          responseName = "getAppVersionFeatures",
          fieldName = "getAppVersionFeatures",
          arguments = mapOf<String, Any>(
              "deviceId" to mapOf(
              "kind" to "Variable",
            "variableName" to "deviceId"
          ),
          "platform" to "ANDROID",
          "version" to mapOf(
              "kind" to "Variable",
            "variableName" to "appVersion"
          )
          ),
          optional = true,
          conditions = null
        ),
        forList(
          responseName = "eventsToReview",
          fieldName = "eventsToReview",
          arguments = null,
          optional = true,
          conditions = null
        ),
        forList(
          responseName = "industries",
          fieldName = "industries",
          arguments = null,
          optional = false,
          conditions = null
        ),
        forList(
          responseName = "jobs",
          fieldName = "jobs",
          arguments = null,
          optional = false,
          conditions = null
        ),
        forObject(
          responseName = "networkList",
          fieldName = "networkList",
          arguments = mapOf<String, Any>("first" to "1000"),
          optional = false,
          conditions = null
        ),
        forObject(
          responseName = "profile",
          fieldName = "profile",
          arguments = null,
          optional = true,
          conditions = null
        ),
        forObject(
          responseName = "syncRequests",
          fieldName = "syncRequests",
          arguments = null,
          optional = true,
          conditions = null
        )
      )

      /**
       * A nullable list uses ?.map, so a missing list gives null, but a list that is present still
       * throws on any null element. Required lists and networkList use !!: for example, a response
       * without jobs fails here instead of producing an empty list.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          reader.readList<GetAppVersionFeature>(RESPONSE_FIELDS[0]) { reader ->
            reader.readObject<GetAppVersionFeature> { reader ->
              GetAppVersionFeature.invoke(reader)
            }
          }?.map { it!! },
          reader.readList<EventsToReview>(RESPONSE_FIELDS[1]) { reader ->
            reader.readObject<EventsToReview> { reader ->
              EventsToReview.invoke(reader)
            }
          }?.map { it!! },
          reader.readList<Industry>(RESPONSE_FIELDS[2]) { reader ->
            reader.readObject<Industry> { reader ->
              Industry.invoke(reader)
            }
          }!!.map { it!! },
          reader.readList<Job>(RESPONSE_FIELDS[3]) { reader ->
            reader.readObject<Job> { reader ->
              Job.invoke(reader)
            }
          }!!.map { it!! },
          reader.readObject<NetworkList>(RESPONSE_FIELDS[4]) { reader ->
            NetworkList.invoke(reader)
          }!!,
          reader.readObject<Profile>(RESPONSE_FIELDS[5]) { reader ->
            Profile.invoke(reader)
          },
          reader.readObject<SyncRequests>(RESPONSE_FIELDS[6]) { reader ->
            SyncRequests.invoke(reader)
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data.invoke(it) }
    }
  }

  companion object {
    /**
     * Returned unchanged by operationId().
     */
    const val OPERATION_ID: String =
        "cfdc5ee0137ad631d60fb2904ffc21c09dc45398bb5c0567ff6f93cecd4c85c2"

    /**
     * Minified once, when the companion is initialized. It holds the operation plus every fragment
     * it uses, including fragments nested inside others such as imageFragment, so the document
     * sent to the server is self-contained. Field names here must match the responseName strings
     * in RESPONSE_FIELDS.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query RefreshAppMainData(\$deviceId: String!, \$appVersion: String!) {\n  getAppVersionFeatures(deviceId: \$deviceId, platform: ANDROID, version: \$appVersion) {\n    __typename\n    ...featureFragment\n  }\n  eventsToReview {\n    __typename\n    ...eventFragment\n  }\n  industries {\n    __typename\n    code\n    name\n  }\n  jobs {\n    __typename\n    ...jobTitleFragment\n  }\n  networkList(first: 1000) {\n    __typename\n    availableNetworkTypes {\n      __typename\n      name\n      code\n    }\n    edges {\n      __typename\n      cursor\n      node {\n        __typename\n        ...networkFragment\n      }\n    }\n  }\n  profile {\n    __typename\n    accessState\n    ...memberFragment\n    quests(first: 20) {\n      __typename\n      ...questsFragment\n    }\n  }\n  syncRequests {\n    __typename\n    newNetworks {\n      __typename\n      isSeen\n    }\n  }\n}\nfragment featureFragment on Feature {\n  __typename\n  id\n  image {\n    __typename\n    ...imageFragment\n  }\n  text\n  title\n}\nfragment imageFragment on UploadImage {\n  __typename\n  id\n  width\n  height\n  url\n}\nfragment eventFragment on Event {\n  __typename\n  myReview {\n    __typename\n    rating\n    text\n  }\n  commentsCount\n  conferenceLink\n  insertedAt\n  timezoneId\n  endDate\n  id\n  images {\n    __typename\n    ...imageFragment\n  }\n  eventLocation {\n    __typename\n    ...eventLocationFragment\n  }\n  acceptedUsersAvatars\n  invitedUsersCount\n  acceptedUsersCount\n  currentUserStatus\n  startDate\n  text\n  title\n  isNew\n  premium {\n    __typename\n    link\n  }\n  user {\n    __typename\n    ...memberFragment\n  }\n  invitedNetworks {\n    __typename\n    ...networkFragment\n  }\n}\nfragment eventLocationFragment on EventLocation {\n  __typename\n  lat\n  long\n  locationName\n  locationId\n  locationAddress\n}\nfragment memberFragment on User {\n  __typename\n  roles {\n    __typename\n    name\n    networkId\n    roleId\n    permissions {\n      __typename\n      code\n      create\n      destroy\n      edit\n      view\n      roleId\n    }\n    badge {\n      __typename\n      code\n      name\n    }\n  }\n  gcalId\n  hasNeverLoggedIn\n  auth0UserId\n  telegram\n  instagram\n  instagramUploads {\n    __typename\n    igId\n    permalink\n    upload {\n      __typename\n      ...imageFragment\n    }\n  }\n  nearMeRadius\n  id\n  avatar\n  images {\n    __typename\n    id\n    url\n  }\n  firstName\n  lastName\n  primaryStatus\n  industries {\n    __typename\n    code\n    name\n  }\n  status\n  workBio\n  bio\n  gender\n  city\n  languages {\n    __typename\n    ...languageFragment\n  }\n  country\n  dateOfBirth\n  showAge\n  showQuests\n  mutualEventsCount\n  mutualFriendsAvatars\n  mutualFriendsCount\n  primaryJob {\n    __typename\n    ...jobFragment\n  }\n  jobs {\n    __typename\n    ...jobFragment\n  }\n  location {\n    __typename\n    ...locationFragment\n  }\n  adminNetworks {\n    __typename\n    id\n  }\n}\nfragment languageFragment on LanguageListItem {\n  __typename\n  code\n  name\n}\nfragment jobFragment on Job {\n  __typename\n  company\n  profession {\n    __typename\n    ...jobTitleFragment\n  }\n  id\n  primary\n}\nfragment jobTitleFragment on JobListItem {\n  __typename\n  code\n  name\n}\nfragment locationFragment on UsersLocation {\n  __typename\n  networks {\n    __typename\n    ...networkFragment\n  }\n  city\n  isAvailable\n  isConnection\n  lat\n  long\n}\nfragment networkFragment on Network {\n  __typename\n  id\n  networkType {\n    __typename\n    name\n  }\n  usersAvatars\n  description\n  title\n  usersCount\n  image {\n    __typename\n    ...imageFragment\n  }\n  contentUpdatedAt\n  insertedAt\n  isSeen\n  newPostsCount\n}\nfragment questsFragment on UserQuestConnection {\n  __typename\n  edges {\n    __typename\n    cursor\n    node {\n      __typename\n      ...questFragment\n    }\n  }\n  pageInfo {\n    __typename\n    ...pageInfoFragment\n  }\n}\nfragment pageInfoFragment on PageInfo {\n  __typename\n  endCursor\n  hasNextPage\n}\nfragment questFragment on UserQuest {\n  __typename\n  id\n  authors\n  isMutual\n  name\n  progress\n  url\n  coverUrl\n}")

    /**
     * Returned by name(). The string equals the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "RefreshAppMainData"
    }
  }
}
