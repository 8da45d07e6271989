/*
 * Exposes the query's amount and optional endCursor as operation variables, both as a map and
 * through VariablesMarshaller.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class QueryVariables internal constructor(val query: GetFriendsAndFriendRequestsQuery) : Operation.Variables() {
    override fun valueMap() = buildMap<String, Any?> {
        put("amount", query.amount)
        // An undefined endCursor gets no key at all, matching what VariablesMarshaller writes.
        if (query.endCursor.defined) {
            put("endCursor", query.endCursor.value)
        }
    }

    override fun marshaller(): InputFieldMarshaller = VariablesMarshaller(this)
}
