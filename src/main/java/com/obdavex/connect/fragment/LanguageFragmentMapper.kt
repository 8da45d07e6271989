/*
 * Singleton function that builds a LanguageFragment from a ResponseReader by handing the reader to
 * the LanguageFragment constructor.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object LanguageFragmentMapper : Function1<ResponseReader, LanguageFragment> {
  override fun invoke(reader: ResponseReader): LanguageFragment = LanguageFragment(reader)
}
