/*
 * Function object that builds Quests from a response reader via Quests.invoke.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.GetMutualEventsAndQuestsQuery.Quests

internal object QuestsReader : Function1<ResponseReader, Quests> {
  override fun invoke(it: ResponseReader) = Quests.invoke(it)
}
