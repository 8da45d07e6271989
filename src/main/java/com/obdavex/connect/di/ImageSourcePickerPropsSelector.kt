/*
 * Fetches Core from the Kodein binding context and exposes imageSourcePickerPresenter's props as
 * LiveData, so the image source picker UI can observe that presenter's state through injection.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.event_image_source_picker.ui.ImageSourcePickerProps
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object ImageSourcePickerPropsSelector : (NoArgBindingKodein<*>) -> LiveData<ImageSourcePickerProps> {
    override fun invoke(kodein: NoArgBindingKodein<*>): LiveData<ImageSourcePickerProps> {
        val core: Core = kodein.instance()
        return core.imageSourcePickerPresenter.props
    }
}
