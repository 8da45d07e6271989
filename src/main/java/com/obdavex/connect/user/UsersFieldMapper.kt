/*
 * Maps a response reader to a Users object by handing the reader to the Users constructor.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.GetNewPeopleInNetworksQuery.Users

class UsersFieldMapper : ResponseFieldMapper<Users> {
  override fun map(responseReader: ResponseReader) = Users(responseReader)
}
