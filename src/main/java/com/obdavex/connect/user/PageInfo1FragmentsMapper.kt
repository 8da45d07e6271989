/*
 * Maps an Apollo response reader to PageInfo1's nested Fragments type by handing the reader
 * directly to the Fragments constructor.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.GetNewPeopleInNetworksQuery.PageInfo1

class PageInfo1FragmentsMapper : ResponseFieldMapper<PageInfo1.Fragments> {
  override fun map(responseReader: ResponseReader): PageInfo1.Fragments = PageInfo1.Fragments(responseReader)
}
