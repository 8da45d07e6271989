/*
 * Declares dialogs the code can show; the invite dialog receives the invite action as a callback
 * to run.
 */
package com.obdavex.connect.core.operations

interface DialogOperations {
    fun showSuccessDialog(isForPost: Boolean = false)
    fun showInvitingEvent(
        networkName: String,
        isReplacingInvitedEvent: Boolean,
        invite: () -> Unit
    )
}
