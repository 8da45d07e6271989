/*
 * Maps a response reader to User.Fragments by delegating to that type's invoke factory, so it can
 * be used wherever a ResponseFieldMapper is expected.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.fragment.PostFragment.User

public class PostFragmentUserFragmentsMapper : ResponseFieldMapper<User.Fragments> {
  override fun map(responseReader: ResponseReader): User.Fragments =
      User.Fragments.invoke(responseReader)
}
