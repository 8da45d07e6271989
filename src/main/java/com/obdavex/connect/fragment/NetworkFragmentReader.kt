/*
 * Function object that maps a response reader to a network fragment through that fragment's invoke
 * factory.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object NetworkFragmentReader : Function1<ResponseReader, NetworkFragment> {
  override fun invoke(reader: ResponseReader): NetworkFragment = NetworkFragment.invoke(reader)
}
