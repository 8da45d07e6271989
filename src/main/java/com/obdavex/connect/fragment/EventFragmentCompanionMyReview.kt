/*
 * Builds a MyReview from a ResponseReader by delegating to MyReview.invoke, exposed as a stateless
 * one-argument function singleton.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.fragment.EventFragment.MyReview
import kotlin.jvm.internal.Lambda

internal object EventFragmentCompanionMyReview : Lambda<MyReview>(1), Function1<ResponseReader,
    MyReview> {
  override fun invoke(reader: ResponseReader): MyReview = MyReview.invoke(reader)
}
