/*
 * Writes a list of Job into an Apollo list writer, one object per element, in list order.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter
import com.obdavex.connect.user.RefreshAppMainDataQuery.Job

internal object JobsWriter : Function2<List<Job>?, ListItemWriter, Unit> {
  override fun invoke(list: List<Job>?, listItemWriter: ListItemWriter) {
    // A null or empty list writes no items; each item supplies its own marshaller.
    list?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
  }
}
