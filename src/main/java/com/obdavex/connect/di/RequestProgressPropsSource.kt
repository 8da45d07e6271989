/*
 * Resolves Core and returns its progressProps as MutableLiveData, so unlike the read-only props
 * sources, consumers of this binding can also set or post values.
 */
package com.obdavex.connect.di

import androidx.lifecycle.MutableLiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.network.request_progress.RequestProgressProps
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object RequestProgressPropsSource : (NoArgBindingKodein<out Any>) -> MutableLiveData<RequestProgressProps> {
    override operator fun invoke(arg: NoArgBindingKodein<out Any>): MutableLiveData<RequestProgressProps> =
        arg.instance<Core>().progressProps
}
