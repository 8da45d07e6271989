/*
 * Builds a Premium from a ResponseReader via Premium.invoke, as a stateless singleton implementing
 * Function1 so it can be passed as a function.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.fragment.EventFragment.Premium
import kotlin.jvm.internal.Lambda

internal object EventFragmentCompanionPremium : Lambda<Premium>(1), Function1<ResponseReader,
    Premium> {
  override fun invoke(reader: ResponseReader): Premium = Premium.invoke(reader)
}
