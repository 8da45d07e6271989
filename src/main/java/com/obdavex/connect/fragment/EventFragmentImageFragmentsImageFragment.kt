/*
 * Builds an ImageFragment from a ResponseReader via ImageFragment.invoke, packaged as a stateless
 * one-argument function singleton.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object EventFragmentImageFragmentsImageFragment : Lambda<ImageFragment>(1),
    Function1<ResponseReader, ImageFragment> {
  override fun invoke(reader: ResponseReader): ImageFragment = ImageFragment.invoke(reader)
}
