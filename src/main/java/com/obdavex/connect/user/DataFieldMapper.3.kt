/*
 * Lets Apollo build RefreshAppMainDataQuery's Data from a ResponseReader through the
 * ResponseFieldMapper interface.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.RefreshAppMainDataQuery.Data

class RefreshAppMainDataDataFieldMapper : ResponseFieldMapper<Data?> {
  /**
   * All field reading is left to Data's invoke.
   */
  override fun map(responseReader: ResponseReader): Data? = Data.invoke(responseReader)
}
