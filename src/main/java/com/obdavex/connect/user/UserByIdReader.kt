/*
 * Function object that builds UserById from a response reader by delegating to UserById.invoke.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.GetMutualEventsAndQuestsQuery.UserById

internal object UserByIdReader : Function1<ResponseReader, UserById> {
  override fun invoke(it: ResponseReader) = UserById.invoke(it)
}
