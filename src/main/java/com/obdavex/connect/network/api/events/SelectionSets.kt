package com.obdavex.connect.network.api.events

import com.obdavex.connect.network.api.EVENT_QUERY
import com.obdavex.connect.network.api.MEMBER_QUERY
import com.obdavex.connect.network.api.NETWORK_RESPONSE_MODEL

/**
 * The GraphQL selection sets that the builders of this package interpolate, named after the type
 * they select: a member (MemberResponse), a network (NetworkResponse) and an event (EventResponse).
 */
internal object User {
  const val gqlSelectionSet = MEMBER_QUERY
}

internal object Network {
  const val gqlSelectionSet = NETWORK_RESPONSE_MODEL
}

internal object Event {
  const val gqlSelectionSet = EVENT_QUERY
}
