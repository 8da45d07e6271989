/*
 * Maps a response reader to a User by delegating to User.invoke, in the form of a
 * ResponseFieldMapper.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.fragment.PostFragment.User

public class PostFragmentUserMapper : ResponseFieldMapper<User> {
  override fun map(responseReader: ResponseReader): User = User.invoke(responseReader)
}
