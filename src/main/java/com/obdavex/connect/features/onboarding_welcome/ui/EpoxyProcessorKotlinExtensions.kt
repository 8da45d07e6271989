package com.obdavex.connect.features.onboarding_welcome.ui

import com.airbnb.epoxy.ModelCollector

/**
 * Construct a new [NetworkItemHolder]
 */
inline fun ModelCollector.networkItemHolder(modelInitializer: NetworkItemHolderBuilder.() -> Unit) =
    add(NetworkItemHolder_().apply(modelInitializer))
