/*
 * Resolves Core through the Kodein binding context and returns inviteNetworksPresenter.props,
 * letting consumers observe that presenter without depending on Core directly.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.event_invite_networks.ui.InviteNetworksProps
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object InviteNetworksPropsSource : (NoArgBindingKodein<out Any>) -> LiveData<InviteNetworksProps> {
    override operator fun invoke(arg: NoArgBindingKodein<out Any>): LiveData<InviteNetworksProps> =
        arg.instance<Core>().inviteNetworksPresenter.props
}
