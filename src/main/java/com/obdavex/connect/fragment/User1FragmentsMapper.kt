/*
 * Reads the fragments group of User1 from a response reader, leaving all field reads to that
 * group's invoke factory.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class User1FragmentsMapper : ResponseFieldMapper<PostDetailsFragment.User1.Fragments> {
  override fun map(responseReader: ResponseReader): PostDetailsFragment.User1.Fragments =
      PostDetailsFragment.User1.Fragments.invoke(responseReader)
}
