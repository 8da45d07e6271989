/*
 * Reads one Job element of a response list.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader
import com.obdavex.connect.user.RefreshAppMainDataQuery.Job

internal object JobListReader : Function1<ListItemReader, Job> {
  override fun invoke(reader: ListItemReader): Job {
    // let hands JobObjectReader to readObject, so the element is read as a nested object.
    return JobObjectReader.let(reader::readObject)
  }
}
