/*
 * Builds a User1 from a response reader by handing the reader straight to that type's invoke
 * factory.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class User1Mapper : ResponseFieldMapper<PostDetailsFragment.User1> {
  override fun map(responseReader: ResponseReader): PostDetailsFragment.User1 =
      PostDetailsFragment.User1.invoke(responseReader)
}
