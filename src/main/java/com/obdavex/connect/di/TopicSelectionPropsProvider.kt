/*
 * Gives Kodein the topic-selection props LiveData, which comes from Core's selectTopicPresenter
 * and is looked up through the binding context.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.features.topic_selection.ui.TopicSelectionProps
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object TopicSelectionPropsProvider : (NoArgBindingKodein<*>) -> LiveData<TopicSelectionProps> {
  override fun invoke(bind: NoArgBindingKodein<*>): LiveData<TopicSelectionProps> {
    // Casting to DKodeinAware allows Instance to take an explicit type token, and other contexts
    // throw.
    val kodein = (bind as DKodeinAware).dkodein
    return kodein.Instance(TT(CoreTypeReference()), null).selectTopicPresenter.props
  }
}
