/*
 * Builds a JobFragment from a ResponseReader exactly as JobFragmentMapper does, by passing the
 * reader to the constructor.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object PrimaryJobFragmentMapper : Function1<ResponseReader, JobFragment> {
  override fun invoke(reader: ResponseReader): JobFragment = JobFragment(reader)
}
