/*
 * Looks up the untagged Core through InviteMembersCoreTypeReference and returns
 * inviteMembersPresenter.props, the LiveData that the invite screen observes for its state.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.event_invite_members.ui.InviteMembersProps
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * The tag argument is null, so only an untagged Core binding matches.
 */
internal val InviteMembersPropsProvider: NoArgBindingKodein<Any>.() -> LiveData<InviteMembersProps> =
    {
        dkodein.Instance<Core>(
            TT(InviteMembersCoreTypeReference()), null
        ).inviteMembersPresenter.props
    }
