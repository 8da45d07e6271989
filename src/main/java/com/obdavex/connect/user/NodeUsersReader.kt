/*
 * A stateless singleton function that turns a response reader into a Users object.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.GetNewPeopleInNetworksQuery.Users

internal object NodeUsersReader : Function1<ResponseReader, Users> {
  override fun invoke(reader: ResponseReader) = Users(reader)
}
