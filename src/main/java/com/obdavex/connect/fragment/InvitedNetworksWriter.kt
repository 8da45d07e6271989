/*
 * Writes each InvitedNetwork in a list as an object item through that network's own marshaller; a
 * null list writes no items at all.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object InvitedNetworksWriter : Function2<List<EventFragment.InvitedNetwork>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(
    value_: List<EventFragment.InvitedNetwork>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
      value_?.forEach {
          listItemWriter.writeObject(it.marshaller())
      }
  }
}
