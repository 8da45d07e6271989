/*
 * Maps an Apollo response reader to PageInfo's nested Fragments type by handing the reader,
 * unchanged, to the Fragments constructor.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.GetNewPeopleInNetworksQuery.PageInfo

class GetNewPeopleInNetworksPageInfoFragmentsMapper : ResponseFieldMapper<PageInfo.Fragments> {
  override fun map(responseReader: ResponseReader): PageInfo.Fragments = PageInfo.Fragments(responseReader)
}
