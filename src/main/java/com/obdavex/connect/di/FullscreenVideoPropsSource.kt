/*
 * Resolves Core from the no-argument binding context and returns the props LiveData of
 * fullscreenVideoPresenter, exposing only the read-only LiveData type to consumers.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.video.ui.FullscreenVideoProps
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object FullscreenVideoPropsSource : (NoArgBindingKodein<out Any>) -> LiveData<FullscreenVideoProps> {
    override operator fun invoke(arg: NoArgBindingKodein<out Any>): LiveData<FullscreenVideoProps> =
        arg.instance<Core>().fullscreenVideoPresenter.props
}
