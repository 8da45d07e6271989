/*
 * Builds a MemberFragment.Badge from a ResponseReader by passing the reader straight to the Badge
 * constructor, as a singleton function.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object BadgeMapper : Function1<ResponseReader, MemberFragment.Badge> {
  override fun invoke(reader: ResponseReader): MemberFragment.Badge = MemberFragment.Badge(reader)
}
