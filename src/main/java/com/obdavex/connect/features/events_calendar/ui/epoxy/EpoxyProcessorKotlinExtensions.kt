package com.obdavex.connect.features.events_calendar.ui.epoxy

import com.airbnb.epoxy.ModelCollector

/** An overload of add(EpoxyModel) which includes a DSL model builder lambda */
inline fun ModelCollector.eventHolder(modelInitializer: EventHolderBuilder.() -> Unit) {
  // The builder lambda runs on a fresh EventHolder_ before it is added, so it must set every
  // lateinit attribute.
  add(EventHolder_().apply(modelInitializer))
}
