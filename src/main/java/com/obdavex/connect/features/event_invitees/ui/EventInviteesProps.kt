/*
 * Models what the invitees screen renders: a close command plus an InviteesType that is either a
 * no-connection state or loaded data. The extensions below let the view read loading and invite
 * without branching, returning false and null for NoConnection.
 */
package com.obdavex.connect.features.event_invitees.ui

import com.obdavex.connect.features.no_connection.NoConnectionProps
import com.obdavex.connect.utils.Command

class EventInviteesProps(
    val invitees: InviteesType,
    val close: Command
) {
    sealed class InviteesType {
        class NoConnection(val noConnectionProps: NoConnectionProps) : InviteesType()
        /**
         * A null invite with Data disables inviting even when the data has loaded.
         */
        class Data(val isLoading: Boolean, val invite: Command?) : InviteesType()
    }
}

fun EventInviteesProps.InviteesType.isLoading(): Boolean =
    when (this) {
        is EventInviteesProps.InviteesType.Data -> isLoading
        else -> false
    }

fun EventInviteesProps.InviteesType.invite(): Command? =
    when (this) {
        is EventInviteesProps.InviteesType.Data -> invite
        else -> null
    }
