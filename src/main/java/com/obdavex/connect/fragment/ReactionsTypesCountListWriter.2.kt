/*
 * Writes each reaction-type count of a list as one object item through the marshaller each entry
 * supplies, keeping list order.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object PostDetailsFragmentReactionsTypesCountListWriter : Function2<List<PostDetailsFragment.ReactionsTypesCount>?,
        ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<PostDetailsFragment.ReactionsTypesCount>?, listItemWriter:
      ResponseWriter.ListItemWriter): Unit {
    // A null list writes no items.
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
