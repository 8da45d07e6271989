/*
 * Maps a response reader to a User1 by delegating to User1.invoke, in the form of a
 * ResponseFieldMapper.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.fragment.PostFragment.User1

public class PostFragmentUser1Mapper : ResponseFieldMapper<User1> {
  override fun map(responseReader: ResponseReader): User1 = User1.invoke(responseReader)
}
