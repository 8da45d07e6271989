/*
 * Shows two kinds of dialogs on the given Activity: a report-success notice and a yes/no prompt
 * for inviting a network to an event. Each dialog is built through DialogUtils and shown inside a
 * coroutine launched from this class, which is its own CoroutineScope. Callers only supply flags,
 * a name and a callback. The string choice and the show call happen inside the launched block.
 */
package com.obdavex.connect.services.dialogs

import android.app.Activity
import com.obdavex.connect.R
import com.obdavex.connect.core.operations.DialogOperations
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.popup.DialogUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DialogsHelper(val context: Activity) : DialogOperations,
  CoroutineScope {
  /**
   * The context holds only the main dispatcher, so each launch runs its block on the Android main
   * thread.
   */
  override val coroutineContext: CoroutineContext = Dispatchers.Main


  override fun showSuccessDialog(isForPost: Boolean) {
    // true selects the post-reported message and false selects the event-reported one. The title,
    // icon, colour and button stay the same either way.
    val reportMessage = if (isForPost) R.string.feed_post_reported_successfuly else R.string.feed_event_reported_successfuly

    launch {
      DialogUtils.createImageTitleMessageOkDialog(
          context,
          R.drawable.ic_circle_tick,
          context.getString(R.string.user_profile_report_user_success_title),
          context.getString(reportMessage),
          null,
          R.color.bright_blue,
          R.string.user_profile_report_user_success_button
      ).show()
    }
  }

  override fun showInvitingEvent(
    networkName: String,
    isReplacingInvitedEvent: Boolean,
    invite: () -> Unit
  ) {
    launch {
      // The network name lands in exactly one place: in the message when replacing, and in the
      // title for a first invite.
      val title = if (isReplacingInvitedEvent) {
        context.getString(R.string.event_replace_invite_network_dialog_title)
      } else {
        context.getString(R.string.event_invite_network_dialog_title, networkName)
      }

      val message = if (isReplacingInvitedEvent) {
        context.getString(R.string.event_replace_invite_network_dialog_message, networkName)
      } else {
        context.getString(R.string.event_invite_network_dialog_message)
      }

      DialogUtils.createTitleMessageYesNoDialog(
          context,
          title,
          message,
          Command {
            invite()
          },
          R.color.bright_blue,
          R.string.event_invite_network_dialog_invite,
          R.string.cancel_label
      ).show()
    }
  }

}
