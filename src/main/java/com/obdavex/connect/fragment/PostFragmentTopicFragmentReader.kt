/*
 * Builds a TopicFragment from a response reader by passing the reader to TopicFragment's invoke
 * factory.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

private object PostFragmentTopicFragmentReader : Function1<ResponseReader, TopicFragment> {
  override fun invoke(reader: ResponseReader) = TopicFragment.invoke(reader)
}
