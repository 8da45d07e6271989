/*
 * Lets a model-building block add a customCarousel model configured by a lambda.
 */
package com.obdavex.connect.features.base

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.customCarousel(modelInitializer: CustomCarouselModelBuilder.() -> Unit) {
  add(CustomCarouselModel_().apply(modelInitializer))
}
