/*
 * Reads one jobs list element by opening it with readObject and passing the nested reader on to
 * MemberFragmentJobReader.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MemberFragmentJobsItemReader : Function1<ResponseReader.ListItemReader, MemberFragment.Job> {
  override fun invoke(reader: ResponseReader.ListItemReader): MemberFragment.Job =
      reader.readObject<MemberFragment.Job> { reader ->
    MemberFragmentJobReader.invoke(reader)
  }
}
