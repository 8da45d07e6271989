/*
 * Helpers for adding the base Epoxy models inside a model-building block: each one creates a fresh
 * model, applies the caller's initializer to it, and adds it to the collector.
 */
package com.obdavex.connect.features.base

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.bigProgressHolder(modelInitializer: BigProgressHolderBuilder.() -> Unit) {
  add(BigProgressHolder_().apply(modelInitializer))
}

fun ModelCollector.progressHolder(modelInitializer: ProgressHolderBuilder.() -> Unit) {
  add(ProgressHolder_().apply(modelInitializer))
}

fun ModelCollector.spacerHolder(modelInitializer: SpacerHolderBuilder.() -> Unit) {
  add(SpacerHolder_().apply(modelInitializer))
}

fun ModelCollector.titleHolder(modelInitializer: TitleHolderBuilder.() -> Unit) {
  add(TitleHolder_().apply(modelInitializer))
}
