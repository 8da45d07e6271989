@file:JvmName("MyEventsPropsKt")

package com.obdavex.connect.features.events_my.ui

import com.obdavex.connect.features.events_my.ui.MyEventsProps.MyEventsTypeProps.Empty

/**
 * Gives null for every state except Empty.
 */
fun MyEventsProps.MyEventsTypeProps.createEvent() = (this as? Empty)?.createEvent
