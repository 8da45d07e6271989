/*
 * ResponseFieldMapper that parses EventComment.Mention through its invoke and returns the result
 * typed as Any?.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EventCommentMentionCompanionMapper : ResponseFieldMapper<Any?> {
  override fun  map(responseReader: ResponseReader): Any? = EventComment.Mention.invoke(responseReader)
}
