/*
 * Adapts Premium.invoke to Apollo's ResponseFieldMapper; map forwards the reader unchanged and
 * returns the Premium it builds.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.fragment.EventFragment.Premium

class EventFragmentPremiumMapper : ResponseFieldMapper<Premium> {
  override
      fun map(responseReader: ResponseReader): Premium = Premium.invoke(responseReader)
}
