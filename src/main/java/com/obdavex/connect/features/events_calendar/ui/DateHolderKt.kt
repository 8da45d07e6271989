@file:JvmName("DateHolderKt")

package com.obdavex.connect.features.events_calendar.ui

/**
 * Used when the event starts in the current year.
 */
const val DATE_FORMAT_EVENT_HEADER_ITEM = "EEE • d MMM"

/**
 * Same pattern with the year added, for events in other years.
 */
const val DATE_FORMAT_EVENT_HEADER_ITEM_WITH_YEAR = "EEE • d MMM yyyy"
