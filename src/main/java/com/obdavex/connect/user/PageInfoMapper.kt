/*
 * ResponseFieldMapper for PageInfo: map gives the reader to PageInfo.invoke, as PageInfoReader
 * does in function form.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.GetMutualEventsAndQuestsQuery.PageInfo

class PageInfoMapper : ResponseFieldMapper<PageInfo> {
  override fun map(responseReader: ResponseReader) = PageInfo.invoke(responseReader)
}
