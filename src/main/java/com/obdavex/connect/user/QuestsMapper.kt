/*
 * ResponseFieldMapper for Quests: map hands the reader to Quests.invoke, the same call
 * QuestsReader makes.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.GetMutualEventsAndQuestsQuery.Quests

class QuestsMapper : ResponseFieldMapper<Quests> {
  override fun map(responseReader: ResponseReader) = Quests.invoke(responseReader)
}
