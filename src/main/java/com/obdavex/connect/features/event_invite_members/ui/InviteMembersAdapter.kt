/*
 * Shows EventMemberPropsItem rows in a RecyclerView. ListAdapter diffs each submitted list with
 * INVITE_MEMBERS_CALLBACK, and onBindViewHolder hands the item at that position to the holder's
 * bind, which fills the row views. A row tap runs openProfile. The invitation value sets the
 * status icon, its click action and whether the icon is enabled.
 */
package com.obdavex.connect.features.event_invite_members.ui

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.obdavex.connect.R
import com.obdavex.connect.utils.extensions.buildDiffer
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.inflate
import com.obdavex.connect.utils.extensions.loadCropImage
import com.obdavex.connect.utils.extensions.visibleIf

import kotlinx.android.synthetic.main.layout_invite_member_item.view.*

class InviteMembersAdapter : ListAdapter<EventMemberPropsItem,InviteMembersAdapter.InviteMemberItemViewHolder>(INVITE_MEMBERS_CALLBACK){

  class InviteMemberItemViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    fun bind(member: EventMemberPropsItem){
      with(view){
        chatImage.loadCropImage(member.avatar, R.drawable.img_member_avatar_placeholder)
        // Click handlers are replaced on each bind, so a recycled holder drops the previous row's
        // commands. Because the diff ignores commands, a row whose only change is a new Command
        // keeps the one from its last bind.
        memberItemRoot.click { member.openProfile() }
        heart.visibleIf(member.isFriend)
        username.text = member.fullName
        // The text is set even when additionalInfo is null; visibility is what hides the empty
        // label.
        profession.visibleIf(member.additionalInfo != null)
        profession.text = member.additionalInfo

        // For example, Invite shows ic_invite, Uninvite shows ic_remove_user, and null (already
        // invited) falls to ic_invited.
        invitationStatusImage.setImageResource(when(member.invitation){
          is EventMemberPropsItem.Invitation.Invite -> R.drawable.ic_invite
          is EventMemberPropsItem.Invitation.Uninvite -> R.drawable.ic_remove_user
          else -> R.drawable.ic_invited
        })
        // With a null invitation, click receives null and the next line disables the icon, so an
        // already invited member's icon does nothing.
        invitationStatusImage.click(member.invitation?.action)
        invitationStatusImage.isEnabled = member.invitation != null

      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InviteMemberItemViewHolder {
    return InviteMemberItemViewHolder(parent.inflate(R.layout.layout_invite_member_item))
  }

  override fun onBindViewHolder(holder: InviteMemberItemViewHolder, position: Int) {
    holder.bind(getItem(position))
  }
}

/**
 * Rows match only when both id and auth0UserId are equal. Contents compare name, avatar, extra
 * info, friend status and the invitation kind. A new Command instance alone does not cause a rebind.
 */
private val INVITE_MEMBERS_CALLBACK = buildDiffer<EventMemberPropsItem>(
    areItemsTheSame = {
      old, new ->
      old.id == new.id && old.auth0UserId == new.auth0UserId
    },

    // Invitations are compared by kind only, not by their actions
    areContentsTheSame = {
      old, new ->
      old.fullName == new.fullName &&
          ((old.invitation is EventMemberPropsItem.Invitation.Invite && new.invitation is EventMemberPropsItem.Invitation.Invite) ||
              (old.invitation is EventMemberPropsItem.Invitation.Uninvite && new.invitation is EventMemberPropsItem.Invitation.Uninvite) ||
              (old.invitation == null && new.invitation == null)) &&
          old.avatar == new.avatar &&
          old.isFriend == new.isFriend &&
          old.additionalInfo == new.additionalInfo
    }
)
