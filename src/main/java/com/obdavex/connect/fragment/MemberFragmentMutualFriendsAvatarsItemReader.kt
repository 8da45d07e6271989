/*
 * Reads each avatars list element directly as a String with readString, because the elements are
 * scalars and need no nested object.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MemberFragmentMutualFriendsAvatarsItemReader : Function1<ResponseReader.ListItemReader, String> {
  override fun invoke(reader: ResponseReader.ListItemReader): String =
      reader.readString()
}
