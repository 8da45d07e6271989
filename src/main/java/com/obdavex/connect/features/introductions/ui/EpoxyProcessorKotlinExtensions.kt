package com.obdavex.connect.features.introductions.ui

import com.airbnb.epoxy.ModelCollector

/** A Kotlin type-safe DSL method for constructing [IntroductionHolder_]. */
public inline fun ModelCollector.introductionHolder(modelInitializer: IntroductionHolderBuilder
.() -> Unit) {
  // The initializer configures a fresh model before it is added, so each call adds one new model.
  add(IntroductionHolder_().apply(modelInitializer))
}
