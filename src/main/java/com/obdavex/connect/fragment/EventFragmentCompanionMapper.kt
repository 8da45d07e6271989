/*
 * Maps a whole response into an EventFragment through Apollo's ResponseFieldMapper interface by
 * delegating to EventFragment.invoke.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EventFragmentCompanionMapper : ResponseFieldMapper<EventFragment> {
  override fun map(responseReader: ResponseReader): EventFragment = EventFragment.invoke(responseReader)
}
