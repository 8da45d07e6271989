/*
 * Writes each ReactionsTypesCount entry in a list as an object item through its own marshaller; a
 * null list writes no items at all.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseWriter
import com.obdavex.connect.fragment.PostFragment.ReactionsTypesCount

private object PostFragmentReactionsWriter : Function2<List<ReactionsTypesCount>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<ReactionsTypesCount>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
