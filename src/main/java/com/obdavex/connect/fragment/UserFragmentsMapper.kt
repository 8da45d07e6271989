/*
 * Reads a user's fragments group from a response reader, leaving all field reads to that group's
 * invoke factory.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UserFragmentsMapper : ResponseFieldMapper<PostDetailsFragment.User.Fragments> {
  override fun map(responseReader: ResponseReader): PostDetailsFragment.User.Fragments =
      PostDetailsFragment.User.Fragments.invoke(responseReader)
}
