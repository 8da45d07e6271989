/*
 * Function object that reads a topic fragment from a response reader through its invoke factory.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object TopicFragmentReader : Function1<ResponseReader, TopicFragment> {
  override fun invoke(reader: ResponseReader): TopicFragment = TopicFragment.invoke(reader)
}
