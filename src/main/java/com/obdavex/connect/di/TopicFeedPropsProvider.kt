/*
 * Binding factory that resolves Core from the container and returns the topic-feed presenter's
 * props LiveData.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.features.topic_feed.ui.TopicFeedProps
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object TopicFeedPropsProvider : (NoArgBindingKodein<*>) -> LiveData<TopicFeedProps> {
  override fun invoke(bind: NoArgBindingKodein<*>): LiveData<TopicFeedProps> {
    val kodein = (bind as DKodeinAware).dkodein
    // The null tag means the untagged Core binding, and the props are passed through as they are.
    return kodein.Instance(TT(CoreTypeReference()), null).topicFeedPresenter.props
  }
}
