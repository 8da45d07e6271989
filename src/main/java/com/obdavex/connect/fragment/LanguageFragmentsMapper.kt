/*
 * Adapts MemberFragment.Language.Fragments to the ResponseFieldMapper interface; map simply
 * forwards the reader to Fragments.invoke and returns its result.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class LanguageFragmentsMapper : ResponseFieldMapper<MemberFragment.Language.Fragments> {
  override fun map(responseReader: ResponseReader): MemberFragment.Language.Fragments =
      MemberFragment.Language.Fragments.invoke(responseReader)
}
