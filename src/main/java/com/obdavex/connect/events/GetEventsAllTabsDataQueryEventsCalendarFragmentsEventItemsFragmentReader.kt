/*
 * Wraps EventItemsFragment.invoke as a function value. Its body matches the accepted- and
 * invited-events readers, so all three parse the same fields.
 */
package com.obdavex.connect.events

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.fragment.EventItemsFragment

internal object GetEventsAllTabsDataQueryEventsCalendarFragmentsEventItemsFragmentReader :
    Function1<ResponseReader, EventItemsFragment?> {
  public override fun invoke(reader: ResponseReader): EventItemsFragment? =
      EventItemsFragment.invoke(reader)
}
