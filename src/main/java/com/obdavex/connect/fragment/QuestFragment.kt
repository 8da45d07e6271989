/*
 * Holds one user quest taken from a GraphQL response and converts it both ways. The companion's
 * invoke reads each field from a ResponseReader by its index in RESPONSE_FIELDS, and marshaller
 * writes the values back using the same indices. FRAGMENT_DEFINITION is the query text that
 * selects these fields, and Mapper wraps invoke for callers that expect a ResponseFieldMapper.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

public data class QuestFragment(
  public val __typename: String = "UserQuest",
  public val id: Int,
  public val authors: List<String>,
  public val isMutual: Boolean?,
  public val name: String,
  public val progress: Double?,
  public val url: String?,
  public val coverUrl: String?
) : GraphqlFragment {
  /**
   * The index used for each value must match its entry in RESPONSE_FIELDS. If the array is
   * reordered without changing these indices, values are paired with the wrong field names.
   */
  public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeInt(RESPONSE_FIELDS[1], id)
    // Each author string becomes one list item. Because authors is non-null, the safe call only
    // satisfies the lambda's nullable parameter type and never skips the loop.
    writer.writeList(RESPONSE_FIELDS[2], authors) { list, listItemWriter ->
      list?.forEach { listItemWriter.writeString(it) }
    }
    writer.writeBoolean(RESPONSE_FIELDS[3], isMutual)
    writer.writeString(RESPONSE_FIELDS[4], name)
    writer.writeDouble(RESPONSE_FIELDS[5], progress)
    writer.writeString(RESPONSE_FIELDS[6], url)
    writer.writeString(RESPONSE_FIELDS[7], coverUrl)
  }

  public companion object {
    val FRAGMENT_DEFINITION: String = """fragment questFragment on UserQuest {
  |  __typename
  |  id
  |  authors
  |  isMutual
  |  name
  |  progress
  |  url
  |  coverUrl
  |}""".trimMargin()

    /**
     * The boolean after each name marks the field as optional. Only isMutual, progress, url and
     * coverUrl are optional, which matches the nullable properties.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("id", "id", null, false, null),
      ResponseField.forList("authors", "authors", null, false, null),
      ResponseField.forBoolean("isMutual", "isMutual", null, true, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forDouble("progress", "progress", null, true, null),
      ResponseField.forString("url", "url", null, true, null),
      ResponseField.forString("coverUrl", "coverUrl", null, true, null)
    )

    public operator fun invoke(reader: ResponseReader): QuestFragment {
      // Required fields are forced with !!, so a missing __typename, id, authors or name throws
      // NullPointerException rather than building a partial object.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readInt(RESPONSE_FIELDS[1])!!
      // Every list entry is also forced to be non-null, so a single null author makes the whole
      // read fail.
      val authors = reader.readList<String>(RESPONSE_FIELDS[2]) { it.readString() }!!.map { it!! }
      val isMutual = reader.readBoolean(RESPONSE_FIELDS[3])
      val name = reader.readString(RESPONSE_FIELDS[4])!!
      val progress = reader.readDouble(RESPONSE_FIELDS[5])
      val url = reader.readString(RESPONSE_FIELDS[6])
      val coverUrl = reader.readString(RESPONSE_FIELDS[7])
      return QuestFragment(
        __typename = __typename,
        id = id,
        authors = authors,
        isMutual = isMutual,
        name = name,
        progress = progress,
        url = url,
        coverUrl = coverUrl
      )
    }

    public fun Mapper(): ResponseFieldMapper<QuestFragment> = ResponseFieldMapper.invoke { reader ->
      QuestFragment.invoke(reader)
    }
  }
}
