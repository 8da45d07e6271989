/*
 * Binding factory that returns the event-review props LiveData by resolving Core from the
 * container and reading its presenter.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.features.event_review.ui.EventReviewProps
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object EventReviewPropsProvider : (NoArgBindingKodein<*>) -> LiveData<EventReviewProps> {
  override fun invoke(bind: NoArgBindingKodein<*>): LiveData<EventReviewProps> {
    // The DKodein view allows an untyped Instance lookup with the CoreTypeReference token.
    val kodein = (bind as DKodeinAware).dkodein
    return kodein.Instance(TT(CoreTypeReference()), null).eventReviewPresenter.props
  }
}
