/*
 * Adapts AvailableNetworkType's reader-based construction to Apollo's ResponseFieldMapper
 * interface, so the parser can build that type.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.RefreshAppMainDataQuery.AvailableNetworkType

class AvailableNetworkTypeFieldMapper : ResponseFieldMapper<AvailableNetworkType?> {
    /**
     * The return type is inferred from AvailableNetworkType's invoke, which does all field
     * reading.
     */
    override fun map(responseReader: ResponseReader) =
        AvailableNetworkType.invoke(responseReader)
}
