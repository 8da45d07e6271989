/*
 * Stateless singleton that builds a Language from a ResponseReader;
 * MemberFragmentLanguagesItemReader calls it for each element.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MemberFragmentLanguageReader : Function1<ResponseReader, MemberFragment.Language> {
  override fun invoke(reader: ResponseReader): MemberFragment.Language =
      MemberFragment.Language(reader)
}
