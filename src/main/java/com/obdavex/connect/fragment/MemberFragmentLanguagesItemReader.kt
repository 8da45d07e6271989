/*
 * Turns one languages list element into a Language: readObject opens the nested object, and
 * MemberFragmentLanguageReader builds the result from its reader.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MemberFragmentLanguagesItemReader : Function1<ResponseReader.ListItemReader, MemberFragment.Language> {
  override fun invoke(reader: ResponseReader.ListItemReader): MemberFragment.Language =
      reader.readObject<MemberFragment.Language> { reader ->
    MemberFragmentLanguageReader.invoke(reader)
  }
}
