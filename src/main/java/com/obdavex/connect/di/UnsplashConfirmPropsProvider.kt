/*
 * Binding factory for the image confirmation props LiveData, taken from the
 * unsplashConfirmPresenter of the Core instance in the container.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.features.event_image_unsplash_confirm.ui.UnsplashConfirmProps
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object UnsplashConfirmPropsProvider : (NoArgBindingKodein<*>) -> LiveData<UnsplashConfirmProps> {
  override fun invoke(bind: NoArgBindingKodein<*>): LiveData<UnsplashConfirmProps> {
    val kodein = (bind as DKodeinAware).dkodein
    // The null tag selects the untagged Core binding, and the LiveData is returned with no
    // wrapping.
    return kodein.Instance(TT(CoreTypeReference()), null).unsplashConfirmPresenter.props
  }
}
