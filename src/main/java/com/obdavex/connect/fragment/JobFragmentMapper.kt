/*
 * Singleton function that reads a JobFragment by passing the ResponseReader directly to the
 * JobFragment constructor.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object JobFragmentMapper : Function1<ResponseReader, JobFragment> {
  override fun invoke(reader: ResponseReader): JobFragment = JobFragment(reader)
}
