/*
 * Gives Apollo the query's variables as a map and as an input marshaller, always with amount and
 * with endCursor only when defined.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class GetNewPeopleInNetworksQueryVariables(private val query: GetNewPeopleInNetworksQuery) :
    Operation.Variables() {
  override fun valueMap() = mutableMapOf<String, Any?>().apply {
    put("amount", query.amount)
    // An undefined endCursor is left out of the map rather than put as null.
    if (query.endCursor.defined) {
      put("endCursor", query.endCursor.value)
    }
  }

  override fun marshaller() = InputFieldMarshaller {
        it.writeInt("amount", query.amount)
        // Same rule as valueMap, so both outputs carry the same keys.
        if (query.endCursor.defined) {
          it.writeString("endCursor", query.endCursor.value)
        }
  }
}
