/*
 * Adds a DateHolder_ model, configured by the given builder block, to the collector.
 */
package com.obdavex.connect.features.events_calendar.ui

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.dateHolder(modelInitializer: DateHolderBuilder.() -> Unit) {
  add(DateHolder_().apply { modelInitializer() })
}
