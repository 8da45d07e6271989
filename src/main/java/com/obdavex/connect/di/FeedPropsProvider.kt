/*
 * Pulls the untagged Core out of DKodein and hands back feedPresenter.props, the LiveData the feed
 * screen observes for state.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.feed.ui.FeedProps
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal val FeedPropsProvider: NoArgBindingKodein<Any>.() -> LiveData<FeedProps> = {
    dkodein.Instance<Core>(
        TT(FeedCoreTypeReference()), null
    ).feedPresenter.props
}
