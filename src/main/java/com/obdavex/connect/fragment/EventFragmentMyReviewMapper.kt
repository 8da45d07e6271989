/*
 * Adapts MyReview.invoke to Apollo's ResponseFieldMapper; map forwards the reader unchanged and
 * returns the MyReview it builds.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.fragment.EventFragment.MyReview

class EventFragmentMyReviewMapper : ResponseFieldMapper<MyReview> {
  override
      fun map(responseReader: ResponseReader): MyReview = MyReview.invoke(responseReader)
}
