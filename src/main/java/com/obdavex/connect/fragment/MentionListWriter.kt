/*
 * Writes each Mention in a list as an object item through its own marshaller; a null list writes
 * no items.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MentionListWriter : (List<AnnouncementComment.Mention>?, ResponseWriter.ListItemWriter) -> Unit {
  override operator fun invoke(list: List<AnnouncementComment.Mention>?, listItemWriter: ResponseWriter.ListItemWriter) {
    if (list != null) {
            for (listItem in list) {
        listItemWriter.writeObject(listItem.marshaller())
      }
    }
  }
}
