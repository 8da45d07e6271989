/*
 * Writes each ReactionsTypesCount entry as an object list item via its marshaller, keeping list
 * order; a null list adds nothing to the writer.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ReactionsTypesCountListWriter : (List<AnnouncementComment.ReactionsTypesCount>?, ResponseWriter.ListItemWriter) -> Unit {
  override operator fun invoke(list: List<AnnouncementComment.ReactionsTypesCount>?, listItemWriter: ResponseWriter.ListItemWriter) {
    if (list != null) {
            for (listItem in list) {
        listItemWriter.writeObject(listItem.marshaller())
      }
    }
  }
}
