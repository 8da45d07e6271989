/*
 * Turns a ResponseReader into a NetworkList, in a function form that can be passed where Apollo
 * expects an object reader.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.RefreshAppMainDataQuery.NetworkList

internal object NetworkListObjectReader : Function1<ResponseReader, NetworkList> {
    override fun invoke(reader: ResponseReader): NetworkList {
        // All field reading happens in NetworkList's invoke.
        return reader.run { NetworkList.invoke(reader) }
    }
}
