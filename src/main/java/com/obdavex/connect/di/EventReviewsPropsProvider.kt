/*
 * Supplies the event-reviews props LiveData to Kodein: Core is resolved from the binding context
 * and its eventReviewsPresenter's props are returned.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.features.event_reviews.ui.EventReviewsProps
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object EventReviewsPropsProvider : (NoArgBindingKodein<*>) -> LiveData<EventReviewsProps> {
  override fun invoke(bind: NoArgBindingKodein<*>): LiveData<EventReviewsProps> {
    // Throws ClassCastException if the context is not DKodeinAware.
    val kodein = (bind as DKodeinAware).dkodein
    return kodein.Instance(TT(CoreTypeReference()), null).eventReviewsPresenter.props
  }
}
