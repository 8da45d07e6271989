/*
 * Shows one list mixing section headers, invited members and invited networks. getItemViewType
 * maps each item's subtype to one of three view-type ints, and onCreateViewHolder inflates the
 * layout for that int. onBindViewHolder recomputes the int and casts both holder and item back to
 * the matching subtype before binding. INVITED_ITEMS_CALLBACK compares members and networks by id
 * and headers by their network flag. Items of different subtypes never match.
 */
package com.obdavex.connect.features.event_members.ui

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.obdavex.connect.R
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.inflate
import com.obdavex.connect.utils.extensions.loadCircularImage
import com.obdavex.connect.utils.extensions.loadCropImage
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.visibleIf

import kotlinx.android.synthetic.main.view_event_invited_network.view.*
import kotlinx.android.synthetic.main.view_event_user_item.view.*
import kotlinx.android.synthetic.main.view_invited_item_header.view.*
import androidx.recyclerview.widget.DiffUtil

class EventMembersCombinedAdapter :
    ListAdapter<EventMembersProps.InvitedItemsProps, EventMembersCombinedAdapter.InvitedItemViewHolder>(INVITED_ITEMS_CALLBACK) {

    /**
     * These view-type ints must stay distinct, since creation, binding and getItemViewType all
     * branch by comparing against them.
     */
    private var NETWORK = 0
    private val MEMBER = 1
    private val HEADER = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvitedItemViewHolder {
        // Any int other than the three view-type constants throws instead of returning a holder.
        return if (viewType == HEADER) {
            InvitedItemViewHolder.HeaderViewHolder(parent.inflate(R.layout.view_invited_item_header))
        } else if (viewType == MEMBER) {
            InvitedItemViewHolder.MemberViewHolder(parent.inflate(R.layout.view_event_user_item))
        } else if(viewType == NETWORK) {
            InvitedItemViewHolder.NetworkViewHolder(parent.inflate(R.layout.view_event_invited_network, false))
        } else throw IllegalStateException("Wrong item type")
    }

    override fun getItemViewType(position: Int): Int {
        // The list may hold only these three subtypes. Any other item throws as soon as
        // RecyclerView asks for its type.
        return when(getItem(position)) {
            is EventMembersProps.InvitedItemsProps.Header -> HEADER
            is EventMembersProps.InvitedItemsProps.Member -> MEMBER
            is EventMembersProps.InvitedItemsProps.Network -> NETWORK
            else -> throw IllegalStateException("Didn't expect another type of invited items")
        }
    }

    override fun onBindViewHolder(holder: InvitedItemViewHolder, position: Int) {
        // The type is recomputed with the same mapping that chose the holder in
        // onCreateViewHolder, so the holder and item casts below line up for each position.
        val itemViewType = getItemViewType(position)
        if (itemViewType == HEADER) {
            (holder as InvitedItemViewHolder.HeaderViewHolder).bind(
                this.getItem(
                    position
                ) as EventMembersProps.InvitedItemsProps.Header
            )
        } else if (itemViewType == MEMBER) {
            (holder as InvitedItemViewHolder.MemberViewHolder).bind(
                this.getItem(
                    position
                ) as EventMembersProps.InvitedItemsProps.Member
            )
        } else if (itemViewType == NETWORK) {
            (holder as InvitedItemViewHolder.NetworkViewHolder).bind(
                this.getItem(
                    position
                ) as EventMembersProps.InvitedItemsProps.Network
            )
        }
    }

    /**
     * The open base gives the adapter one holder type parameter covering all three concrete
     * holders.
     */
    open class InvitedItemViewHolder(private val view : View) : RecyclerView.ViewHolder(view) {

        class MemberViewHolder(private val view: View) : InvitedItemViewHolder(view) {
            fun bind(member: EventMembersProps.InvitedItemsProps.Member) {
                view.click(member.openProfile)
                view.chat_image.loadCircularImage(member.avatar, placeholder = R.drawable.ic_user_placeholder)
                view.username.text = member.fullName
                view.heart.visibleIf(member.isFriend)
            }
        }

        class NetworkViewHolder(private val view: View) : InvitedItemViewHolder(view) {
            fun bind(network: EventMembersProps.InvitedItemsProps.Network) {
                view.networkImage.loadCropImage(network.image)
                // The click handler is rebound on every bind, so a recycled row opens the network
                // it currently shows.
                view.networkItemRoot.click { network.open() }
                view.name.text = network.name
                // usersCount is converted to a string before it fills the format argument of the
                // people-amount text.
                view.usersCount.text = view.context.getString(R.string.invite_networks_people_amount, network.usersCount.toString())
            }
        }

        class HeaderViewHolder(private val view: View) : InvitedItemViewHolder(view) {

            fun bind(header : EventMembersProps.InvitedItemsProps.Header) {
                view.invitedHeader.setTextIfChanged(
                    view.context.getString(
                        when {
                            // A header with isNetworkHeader set shows the networks title. Any
                            // other header shows the guest list title.
                            header.isNetworkHeader -> R.string.event_members_networks_invited
                            else -> R.string.event_members_guest_list
                        }
                    )
                )
            }
        }
    }
}

/**
 * Members and networks keep identity through their id, so a changed name or avatar updates a row
 * in place instead of replacing it.
 */
val INVITED_ITEMS_CALLBACK = object : DiffUtil.ItemCallback<EventMembersProps.InvitedItemsProps>() {
  override fun areItemsTheSame(
    oldItem: EventMembersProps.InvitedItemsProps,
    newItem: EventMembersProps.InvitedItemsProps
  ): Boolean {
    return when {
      // For example, an old and a new Member both with id 5 are the same item. If only the avatar
      // changed, areContentsTheSame returns false and the row is rebound.
      oldItem is EventMembersProps.InvitedItemsProps.Member &&
        newItem is EventMembersProps.InvitedItemsProps.Member -> oldItem.id == newItem.id
      oldItem is EventMembersProps.InvitedItemsProps.Network &&
        newItem is EventMembersProps.InvitedItemsProps.Network -> oldItem.id == newItem.id
      oldItem is EventMembersProps.InvitedItemsProps.Header &&
        newItem is EventMembersProps.InvitedItemsProps.Header -> {
        // Headers carry no id, so the list can tell apart at most two headers: one with the
        // network flag and one without. Two headers with the same flag count as one item.
        oldItem.isNetworkHeader == newItem.isNetworkHeader
      }
      else -> false
    }
  }

  override fun areContentsTheSame(
    oldItem: EventMembersProps.InvitedItemsProps,
    newItem: EventMembersProps.InvitedItemsProps
  ): Boolean {
    return when {
      // The id is not compared here because areItemsTheSame has already matched it.
      oldItem is EventMembersProps.InvitedItemsProps.Member &&
        newItem is EventMembersProps.InvitedItemsProps.Member -> {
        oldItem.avatar == newItem.avatar &&
          oldItem.fullName == newItem.fullName &&
          oldItem.isFriend == newItem.isFriend
      }
      oldItem is EventMembersProps.InvitedItemsProps.Network &&
        newItem is EventMembersProps.InvitedItemsProps.Network -> {
        // A network whose usersCount moves from 10 to 11 keeps its row but is rebound to show the
        // new count.
        oldItem.name == newItem.name &&
          oldItem.image == newItem.image &&
          oldItem.usersCount == newItem.usersCount
      }
      oldItem is EventMembersProps.InvitedItemsProps.Header &&
        newItem is EventMembersProps.InvitedItemsProps.Header -> {
        oldItem.isNetworkHeader == newItem.isNetworkHeader
      }
      else -> false
    }
  }
}
