/*
 * Wraps JobTitleFragment's companion invoke as a function value that turns a ResponseReader into a
 * JobTitleFragment.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.fragment.JobTitleFragment

private object JobTitleFragmentReader : Function1<ResponseReader, JobTitleFragment> {
  override operator fun invoke(reader: ResponseReader): JobTitleFragment  {
    return JobTitleFragment.invoke(reader)
  }
}
