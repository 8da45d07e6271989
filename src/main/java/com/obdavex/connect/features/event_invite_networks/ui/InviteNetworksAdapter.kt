/*
 * Shows one row per network item in a RecyclerView, using the invite member layout. Each row gets
 * the network's image, name and member count, and a status icon whose drawable, click handler and
 * enabled state depend on the item's EventInviteStatus. The list is read from the mutable networks
 * property on every count and bind, so a new list shows up only after the caller notifies the
 * adapter.
 */
package com.obdavex.connect.features.event_invite_networks.ui

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.connect.R
import com.obdavex.connect.features.event_invite_networks.ui.InviteNetworksProps.InviteNetworkPropsItem
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.inflate
import com.obdavex.connect.utils.extensions.loadCropImage
import com.obdavex.connect.utils.extensions.visibleIf
import com.obdavex.connect.utils.popup.PopupWindowHelper
import kotlinx.android.synthetic.main.layout_invite_member_item.view.*

/**
 * This class is responsible for showing networks to invite in recycler view
 */
internal class InviteNetworksAdapter(
    var networks: List<InviteNetworkPropsItem>
) : RecyclerView.Adapter<InviteNetworksAdapter.InviteNetworkViewHolder>() {

    // Every row uses the same layout, so viewType is ignored.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        InviteNetworkViewHolder(parent.inflate(R.layout.layout_invite_member_item))

    // Indexes networks directly, so networks must not shrink between getItemCount and binding.
    override fun onBindViewHolder(holder: InviteNetworkViewHolder, position: Int) =
        holder.bind(networks[position])

    override fun getItemCount() = networks.size

    class InviteNetworkViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(network: InviteNetworkPropsItem) {
            with(view) {
                chatImage.loadCropImage(
                    network.image,
                    R.drawable.img_member_avatar_placeholder
                )
                // Tapping anywhere on the row runs the item's open command, separate from the
                // status icon's own handler.
                memberItemRoot.click {
                    network.open.invoke()
                }
                username.text = network.name

                // The profession view shows the member count here; for size 12, "12" is passed as
                // the argument to invite_networks_people_amount.
                profession.visibleIf(true)
                profession.text = context.getString(R.string.invite_networks_people_amount, network.size.toString())

                // Each branch sets both the click handler and the icon, so a recycled holder never
                // keeps the previous row's action or drawable.
                when(network.inviteOrRemove) {
                    is InviteNetworksProps.InviteNetworkPropsItem.EventInviteStatus.SelectedForInvitation -> {
                        invitationStatusImage.click(network.inviteOrRemove.remove)
                        invitationStatusImage.setImageResource(R.drawable.ic_remove_user)
                    }
                    is InviteNetworksProps.InviteNetworkPropsItem.EventInviteStatus.WaitingForInvitation -> {
                        invitationStatusImage.click(network.inviteOrRemove.invite)
                        invitationStatusImage.setImageResource(R.drawable.ic_invite)
                    }
                    is InviteNetworksProps.InviteNetworkPropsItem.EventInviteStatus.Invited -> {
                        // Invited rows get a null handler, so a tap does nothing.
                        invitationStatusImage.click(null)
                        invitationStatusImage.setImageResource(R.drawable.ic_invited)
                    }
                    is InviteNetworksProps.InviteNetworkPropsItem.EventInviteStatus.Locked -> {
                        // Locked rows run no command; a tap shows a one-item popup with the locked
                        // message, anchored to the icon and aligned to its end.
                        invitationStatusImage.click {
                            PopupWindowHelper.showListPopup(
                                invitationStatusImage,
                                listOf(PopupWindowHelper.PopupItem(label = R.string.event_locked_invite_network_message)),
                                Gravity.END
                            )
                        }
                        invitationStatusImage.setImageResource(R.drawable.ic_solid_lock)
                    }
                }

                // Only Invited disables the icon; Locked stays enabled so its popup can still
                // open.
                invitationStatusImage.isEnabled =
                    network.inviteOrRemove !is InviteNetworksProps.InviteNetworkPropsItem.EventInviteStatus.Invited
            }
        }
    }

}
