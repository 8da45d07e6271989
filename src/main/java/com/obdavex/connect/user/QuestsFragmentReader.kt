/*
 * Function object that reads a QuestsFragment from a response reader by delegating to
 * QuestsFragment.invoke.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.fragment.QuestsFragment

internal object QuestsFragmentReader : Function1<ResponseReader, QuestsFragment> {
  override fun invoke(it: ResponseReader) = QuestsFragment.invoke(it)
}
