/*
 * Row data for one member in the invite list; the sealed Invitation picks which action a tap on
 * the row's status icon runs, and null marks a member already invited.
 */
package com.obdavex.connect.features.event_invite_members.ui

import com.obdavex.connect.utils.Command

class EventMemberPropsItem(
  val id: String,
  val avatar: String?,
  val auth0UserId: String,
  val fullName: String,
  val isFriend: Boolean,
  val additionalInfo: String?,
  val openProfile: Command,
  val invitation: Invitation?
) {
  // A null invitation means the member is already invited
  sealed class Invitation(open val action: Command) {
    class Invite(override val action: Command) : Invitation(action)
    class Uninvite(override val action: Command) : Invitation(action)
  }
}
