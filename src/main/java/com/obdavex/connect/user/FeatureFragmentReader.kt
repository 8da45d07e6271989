/*
 * Wraps FeatureFragment's companion invoke as a function value that builds a FeatureFragment from
 * a ResponseReader.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.fragment.FeatureFragment

private object FeatureFragmentReader : Function1<ResponseReader, FeatureFragment> {
  override operator fun invoke(reader: ResponseReader): FeatureFragment  {
    return FeatureFragment.invoke(reader)
  }
}
