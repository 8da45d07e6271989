package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Returns Any, unlike QuestsTypedReader, so callers must cast to Quests.
 */
class RefreshAppMainDataQuestsMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any {
    return RefreshAppMainDataQuery.Quests.invoke(responseReader)
  }
}
