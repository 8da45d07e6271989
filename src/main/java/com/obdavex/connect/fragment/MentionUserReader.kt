/*
 * Function object that reads a user from a response reader through the user type's invoke factory.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MentionUserReader : Function1<ResponseReader, PostDetailsFragment.User> {
  override fun invoke(reader: ResponseReader): PostDetailsFragment.User =
      PostDetailsFragment.User.invoke(reader)
}
