/*
 * Stateless function value that reads a PageInfoFragment for PageInfo1's fragments by forwarding
 * the reader to PageInfoFragment.invoke.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.fragment.PageInfoFragment

internal object GetFriendsAndFriendRequestsQueryPageInfo1FragmentsPageInfoFragmentReader :
    Function1<ResponseReader, PageInfoFragment>
{
  override fun invoke(reader: ResponseReader): PageInfoFragment =
      PageInfoFragment.invoke(reader)
}
