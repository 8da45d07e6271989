package com.obdavex.connect.utils.date_utils

import com.obdavex.connect.features.event_details.graph.Event

/**
 * The event's UTC offset at its start, as getFormattedTimeZone gives it, e.g. "GMT+8".
 */
val Event.formattedTimeZone: String?
    get() = getFormattedTimeZone()
