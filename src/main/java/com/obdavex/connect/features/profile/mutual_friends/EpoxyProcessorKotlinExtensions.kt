package com.obdavex.connect.features.profile.mutual_friends

import com.airbnb.epoxy.ModelCollector

/**
 * Builds a [UserItemHolder_] with [modelInitializer] and adds it to this collector.
 */
fun ModelCollector.userItemHolder(modelInitializer: UserItemHolderBuilder.() -> Unit) {
    val model = UserItemHolder_()
    // The initializer runs before add, so the model is fully set up when it is collected.
    model.modelInitializer()
    this@userItemHolder.add(model)
}
