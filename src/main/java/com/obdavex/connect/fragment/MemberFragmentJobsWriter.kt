/*
 * Writes each job in a nullable list as an object list item using its marshaller; a null list
 * writes nothing.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MemberFragmentJobsWriter : Function2<List<MemberFragment.Job>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(p1: List<MemberFragment.Job>?, p2: ResponseWriter.ListItemWriter): Unit {
    p1?.forEach { it -> p2.writeObject(it.marshaller()) }
  }
}
