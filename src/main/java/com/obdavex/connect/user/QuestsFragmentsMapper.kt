/*
 * ResponseFieldMapper for the Fragments nested in Quests: map forwards the reader to
 * Quests.Fragments.invoke and returns its result.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.GetMutualEventsAndQuestsQuery.Quests.Fragments

class QuestsFragmentsMapper : ResponseFieldMapper<Fragments> {
  override fun map(responseReader: ResponseReader) = Fragments.invoke(responseReader)
}
