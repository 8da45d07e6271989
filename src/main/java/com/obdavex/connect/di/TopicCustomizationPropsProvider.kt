/*
 * Exposes the topic-customization props through Kodein; note that they come from Core's
 * createTopicPresenter, which is resolved through the binding context.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.features.topic_customization.ui.TopicCustomizationProps
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object TopicCustomizationPropsProvider : (NoArgBindingKodein<*>) -> LiveData<TopicCustomizationProps> {
  override fun invoke(bind: NoArgBindingKodein<*>): LiveData<TopicCustomizationProps> {
    // Throws ClassCastException unless the binding context is DKodeinAware.
    val kodein = (bind as DKodeinAware).dkodein
    return kodein.Instance(TT(CoreTypeReference()), null).createTopicPresenter.props
  }
}
