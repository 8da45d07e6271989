/*
 * Writes each mention of a list as one object item through the marshaller each mention supplies,
 * keeping list order.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object PostDetailsFragmentMentionListWriter : Function2<List<PostDetailsFragment.Mention>?,
        ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<PostDetailsFragment.Mention>?, listItemWriter:
      ResponseWriter.ListItemWriter): Unit {
    // A null list writes no items, the same as an empty one.
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
