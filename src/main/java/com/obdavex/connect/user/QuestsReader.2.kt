package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Typed function form of Quests parsing; RefreshAppMainDataQuestsMapper returns the same untyped.
 */
private object QuestsTypedReader : Function1<ResponseReader, RefreshAppMainDataQuery.Quests> {
  override operator fun invoke(reader: ResponseReader): RefreshAppMainDataQuery.Quests  {
    return RefreshAppMainDataQuery.Quests.invoke(reader)
  }
}
