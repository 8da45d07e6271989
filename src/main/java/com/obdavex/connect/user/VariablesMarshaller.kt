/*
 * Writes the variables of a QueryVariables into an InputFieldWriter, using the same keys and
 * conditions as QueryVariables.valueMap.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class VariablesMarshaller(private val variables: QueryVariables) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        // amount has no defined check, so every write contains at least this field.
        writer.writeInt("amount", variables.query.amount)
        // endCursor is only sent when the caller set it
        if (variables.query.endCursor.defined) {
            writer.writeString(
                "endCursor",
                variables.query.endCursor.value
            )
        }
    }
}
