/*
 * Function object that reads an EventComment.User by delegating the reader to User's invoke.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object EventCommentUserReader : Function1<ResponseReader, EventComment.User> {
  override fun invoke(reader: ResponseReader): EventComment.User = EventComment.User.invoke(reader)
}
