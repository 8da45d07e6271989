/*
 * Epoxy DSL helper that builds a ProfileImageView_ model, applies the caller's settings to it,
 * then adds it to the collector.
 */
package com.obdavex.connect.features.profile.member_details.ui

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.profileImageView(crossinline modelInitializer: ProfileImageViewBuilder.() -> Unit) {
    add(ProfileImageView_().apply { modelInitializer() })
}
