/*
 * Exposes MemberFragment.Language parsing as a ResponseFieldMapper; map delegates the whole reader
 * to MemberFragment.Language.invoke.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class LanguageMapper : ResponseFieldMapper<MemberFragment.Language> {
  override fun map(responseReader: ResponseReader): MemberFragment.Language =
      MemberFragment.Language.invoke(responseReader)
}
