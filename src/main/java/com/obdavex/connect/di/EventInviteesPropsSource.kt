/*
 * Turns a no-argument Kodein binding context into the invitees presenter's props: Core is resolved
 * through instance and its inviteesPresenter.props is returned as LiveData.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.event_invitees.ui.EventInviteesProps
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object EventInviteesPropsSource : (NoArgBindingKodein<out Any>) -> LiveData<EventInviteesProps> {
    override operator fun invoke(arg: NoArgBindingKodein<out Any>): LiveData<EventInviteesProps> =
        arg.instance<Core>().inviteesPresenter.props
}
