/*
 * Turns a ResponseReader into a Profile, in a function form usable as an Apollo object reader.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.RefreshAppMainDataQuery.Profile

internal object ProfileObjectReader : Function1<ResponseReader, Profile> {
    override fun invoke(reader: ResponseReader): Profile {
        // All field reading happens in Profile's invoke.
        return reader.run { Profile.invoke(reader) }
    }
}
