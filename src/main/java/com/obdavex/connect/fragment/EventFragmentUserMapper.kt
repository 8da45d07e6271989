/*
 * Adapts User.invoke to Apollo's ResponseFieldMapper; map forwards the reader unchanged and
 * returns the User it builds.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.fragment.EventFragment.User

class EventFragmentUserMapper : ResponseFieldMapper<User> {
  override
      fun map(responseReader: ResponseReader): User = User.invoke(responseReader)
}
