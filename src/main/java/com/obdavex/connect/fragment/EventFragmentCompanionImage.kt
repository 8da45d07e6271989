/*
 * Builds an Image from a ResponseReader by delegating to Image.invoke, as a stateless singleton
 * function object.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.fragment.EventFragment.Image
import kotlin.jvm.internal.Lambda

internal object EventFragmentCompanionImage : Lambda<Image>(1), Function1<ResponseReader,
    Image> {
  override fun invoke(reader: ResponseReader): Image = Image.invoke(reader)
}
