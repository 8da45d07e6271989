/*
 * Exposes InvitedEvents.invoke as a ResponseReader function value, so a nested object field can be
 * parsed into InvitedEvents or null.
 */
package com.obdavex.connect.events

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetEventsAllTabsDataQueryDataInvitedEventsReader : Function1<ResponseReader,
    GetEventsAllTabsDataQuery.InvitedEvents?> {
  public override fun invoke(reader: ResponseReader): GetEventsAllTabsDataQuery.InvitedEvents? =
      GetEventsAllTabsDataQuery.InvitedEvents.invoke(reader)
}
