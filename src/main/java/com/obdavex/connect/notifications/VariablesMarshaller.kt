/*
 * Writes the query's variables into Apollo's input writer: the comment id as a UUID4 custom scalar
 * and the amount as an int, both always, then the two optional inputs.
 */
package com.obdavex.connect.notifications

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.obdavex.connect.type.CustomType

class VariablesMarshaller(
  private val query: GetAnnouncementCommentReactedMembersQuery
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeCustom("announcementComment", CustomType.UUID4,
        query.announcementComment)
    writer.writeInt("amount", query.amount)
    // An undefined cursor leaves the key out, while a defined one is written even when its value
    // is null.
    if (query.endCursor.defined) {
      writer.writeString("endCursor", query.endCursor.value)
    }
    if (query.filter.defined) {
      // The filter is written as its rawValue string, and a defined null filter passes null.
      writer.writeString("filter", query.filter.value?.rawValue)
    }
  }
}
