/*
 * Builds a user from a response reader by handing the reader straight to the user type's invoke
 * factory.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UserMapper : ResponseFieldMapper<PostDetailsFragment.User> {
  override fun map(responseReader: ResponseReader): PostDetailsFragment.User =
      PostDetailsFragment.User.invoke(responseReader)
}
