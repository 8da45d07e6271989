package com.obdavex.connect.notifications

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.obdavex.connect.type.CustomType
import com.obdavex.connect.type.ReactionPost

/**
 * Writes the same keys as the variables' valueMap: optional endCursor and filter only when the
 * map holds them, so an absent input is left out and a defined null is sent as null.
 */
class GetAnnouncementCommentReactedMembersQueryVariablesMarshaller(
  private val variables: GetAnnouncementCommentReactedMembersQueryVariables
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    val valueMap = variables.valueMap()
    writer.writeCustom("announcementComment", CustomType.UUID4, valueMap["announcementComment"])
    writer.writeInt("amount", valueMap["amount"] as Int?)
    if (valueMap.containsKey("endCursor")) {
      writer.writeString("endCursor", valueMap["endCursor"] as String?)
    }
    if (valueMap.containsKey("filter")) {
      writer.writeString("filter", (valueMap["filter"] as ReactionPost?)?.rawValue)
    }
  }
}
