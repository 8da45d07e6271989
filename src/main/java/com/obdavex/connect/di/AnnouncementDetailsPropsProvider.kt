/*
 * Gives Kodein a factory for the announcement-details props LiveData, taken from the presenter
 * held by the Core object in the container.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.features.announcement_details.ui.AnnouncementDetailsProps
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object AnnouncementDetailsPropsProvider : (NoArgBindingKodein<*>) -> LiveData<AnnouncementDetailsProps> {
  override fun invoke(bind: NoArgBindingKodein<*>): LiveData<AnnouncementDetailsProps> {
    val kodein = (bind as DKodeinAware).dkodein
    // The null tag selects the untagged Core binding, and the presenter's props are returned
    // unwrapped.
    return kodein.Instance(TT(CoreTypeReference()), null).announcementDetailsPresenter.props
  }
}
