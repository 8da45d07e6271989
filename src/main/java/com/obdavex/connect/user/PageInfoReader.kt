/*
 * Function object that builds PageInfo from a response reader by delegating to PageInfo.invoke.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.GetMutualEventsAndQuestsQuery.PageInfo

internal object PageInfoReader : Function1<ResponseReader, PageInfo> {
  override fun invoke(it: ResponseReader) = PageInfo.invoke(it)
}
