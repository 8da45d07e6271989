/*
 * ResponseFieldMapper for the Fragments nested in PageInfo, which is a different type from the
 * Node and Quests Fragments of the same name.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.GetMutualEventsAndQuestsQuery.PageInfo.Fragments

class PageInfoFragmentsMapper : ResponseFieldMapper<Fragments> {
  override fun map(responseReader: ResponseReader) =
      Fragments.invoke(responseReader)
}
