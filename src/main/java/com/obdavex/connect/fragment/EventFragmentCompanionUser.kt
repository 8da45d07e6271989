/*
 * Builds a User from a ResponseReader by delegating to User.invoke; the singleton keeps no state
 * between calls.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.fragment.EventFragment.User
import kotlin.jvm.internal.Lambda

internal object EventFragmentCompanionUser : Lambda<User>(1), Function1<ResponseReader, User> {
  override fun invoke(reader: ResponseReader): User = User.invoke(reader)
}
