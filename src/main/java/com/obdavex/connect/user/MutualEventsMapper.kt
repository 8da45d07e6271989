/*
 * ResponseFieldMapper for the query's MutualEvents type: map hands the reader to
 * MutualEvents.invoke and returns what it builds.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.GetMutualEventsAndQuestsQuery.MutualEvents

class MutualEventsMapper : ResponseFieldMapper<MutualEvents> {
  override fun map(responseReader: ResponseReader) = MutualEvents.invoke(responseReader)
}
