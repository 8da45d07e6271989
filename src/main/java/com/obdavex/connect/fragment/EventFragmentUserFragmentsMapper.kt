/*
 * Adapts User.Fragments.invoke to Apollo's ResponseFieldMapper, so the fragments of a User can be
 * read wherever a mapper object is expected.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.fragment.EventFragment.User

class EventFragmentUserFragmentsMapper: ResponseFieldMapper<User.Fragments> {
  override fun map(responseReader: ResponseReader):  User.Fragments =
      User.Fragments.invoke(responseReader)
}
