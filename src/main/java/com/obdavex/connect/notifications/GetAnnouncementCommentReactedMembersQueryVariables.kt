/*
 * Builds the variable map for the reacted-members query; announcementComment and amount are always
 * included, while endCursor and filter are added only when their input wrapper is marked defined.
 */
package com.obdavex.connect.notifications

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class GetAnnouncementCommentReactedMembersQueryVariables(
  private val query: GetAnnouncementCommentReactedMembersQuery) : Operation.Variables() {
  public override fun valueMap(): Map<String, Any?> {
    val __result = mutableMapOf<String, Any?>()
    __result["announcementComment"] = query.announcementComment
    __result["amount"] = query.amount
    // An undefined input leaves its key out entirely, which differs from sending the key with a
    // null value.
    if (query.endCursor.defined) {
      __result["endCursor"] = query.endCursor.value
    }
    if (query.filter.defined) {
      __result["filter"] = query.filter.value
    }
    return __result
  }

  public override fun marshaller(): InputFieldMarshaller = GetAnnouncementCommentReactedMembersQueryVariablesMarshaller(this)
}
