/*
 * Writes each Mention in a list as an object item, using that mention's own marshaller; a null
 * list writes no items.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseWriter
import com.obdavex.connect.fragment.PostFragment.Mention

private object PostFragmentMentionsWriter : Function2<List<Mention>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<Mention>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
