/*
 * ResponseFieldMapper for UserById: map forwards the reader to UserById.invoke, the same call
 * UserByIdReader makes.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.GetMutualEventsAndQuestsQuery.UserById

class UserByIdMapper : ResponseFieldMapper<UserById> {
  override fun map(responseReader: ResponseReader) = UserById.invoke(responseReader)
}
