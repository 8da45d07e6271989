/*
 * Function object that turns a response reader into MutualEvents by delegating to
 * MutualEvents.invoke.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.GetMutualEventsAndQuestsQuery.MutualEvents

internal object MutualEventsReader : Function1<ResponseReader, MutualEvents> {
  override fun invoke(it: ResponseReader) = MutualEvents.invoke(it)
}
