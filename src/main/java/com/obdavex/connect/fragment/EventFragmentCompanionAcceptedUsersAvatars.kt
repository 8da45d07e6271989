/*
 * Reads one list item as a String from Apollo's ListItemReader, packaged as a reusable singleton
 * one-argument function object.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader
import kotlin.jvm.internal.Lambda

internal object EventFragmentCompanionAcceptedUsersAvatars : Lambda<String>(1),
    Function1<ListItemReader, String> {
  override fun invoke(reader: ListItemReader): String = reader.readString()
}
