/*
 * Maps a response reader to User1.Fragments by delegating to that type's invoke factory, so it can
 * be used wherever a ResponseFieldMapper is expected.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.fragment.PostFragment.User1

public class PostFragmentUser1FragmentsMapper : ResponseFieldMapper<User1.Fragments> {
  override fun map(responseReader: ResponseReader): User1.Fragments =
      User1.Fragments.invoke(responseReader)
}
