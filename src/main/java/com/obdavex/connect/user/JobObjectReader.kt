/*
 * Turns a ResponseReader into a Job and serves as the object reader that JobListReader passes to
 * readObject.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.RefreshAppMainDataQuery.Job

internal object JobObjectReader : Function1<ResponseReader, Job> {
  override fun invoke(reader: ResponseReader): Job {
    // Field reading is done by Job's invoke.
    return reader.run { Job.invoke(reader) }
  }
}
