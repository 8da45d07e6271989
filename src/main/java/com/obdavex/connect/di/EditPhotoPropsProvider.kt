/*
 * Gives Kodein a factory that exposes the edit-photo props LiveData from Core's
 * editPhotosPresenter.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.features.profile.edit_photo.ui.EditPhotoProps
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object EditPhotoPropsProvider : (NoArgBindingKodein<*>) -> LiveData<EditPhotoProps> {
  override fun invoke(bind: NoArgBindingKodein<*>): LiveData<EditPhotoProps> {
    // Throws ClassCastException unless the binding context also implements DKodeinAware.
    val kodein = (bind as DKodeinAware).dkodein
    return kodein.Instance(TT(CoreTypeReference()), null).editPhotosPresenter.props
  }
}
