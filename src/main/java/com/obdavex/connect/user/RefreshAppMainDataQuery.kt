package com.obdavex.connect.user

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.fragment.QuestsFragment

/**
 * Holds the two variables sent with the query; valueMap and marshaller below must use the same
 * keys, deviceId and appVersion.
 */
class RefreshAppMainDataQuery(val deviceId: String, val appVersion: String) {
    val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // LinkedHashMap keeps the keys in the order they are inserted, deviceId first and then
            // appVersion.
            var result: MutableMap<String, Any?> = LinkedHashMap()
            result["deviceId"] = deviceId
            result["appVersion"] = appVersion
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                writer ->
                writer.writeString("deviceId", deviceId)
                writer.writeString("appVersion",appVersion)
            }
        }
    }

    /**
     * Reads a QuestsFragment by passing the reader straight to QuestsFragment.invoke.
     */
    private val questsFragment: (ResponseReader) -> QuestsFragment = object : (ResponseReader) -> QuestsFragment {
        override fun invoke(reader: ResponseReader): QuestsFragment {
            return QuestsFragment.invoke(reader)
        }
    }

    private val newNetworks:(ResponseReader) -> RefreshAppMainDataQuery.NewNetworks = object : (ResponseReader)-> RefreshAppMainDataQuery.NewNetworks{
        override fun invoke(reader: ResponseReader): RefreshAppMainDataQuery.NewNetworks {
            return NewNetworks.invoke(reader)
        }
    }

    /**
     * Each mapper below builds its type by passing the reader to that type's invoke.
     */
    val fragmentsMapper: ResponseFieldMapper<Quests.Fragments> = ResponseFieldMapper { responseReader ->
        Quests.Fragments.invoke(responseReader)
    }

    val syncRequestsMapper: ResponseFieldMapper<SyncRequests> = ResponseFieldMapper { responseReader ->
        SyncRequests.invoke(responseReader)
    }

    /**
     * Top-level mapper for the whole response.
     */
    val responseFieldMapper: ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data.invoke(responseReader)
    }
}
