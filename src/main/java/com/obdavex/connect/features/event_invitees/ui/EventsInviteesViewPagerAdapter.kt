/*
 * Supplies the two pages of the invitees pager: a members picker at position 0 and a networks
 * picker at position 1, each with a localized tab title. The constants name those positions, and
 * getCount fixes the total at two. Adding a page therefore means changing the constants, both when
 * branches and the count together.
 */
package com.obdavex.connect.features.event_invitees.ui

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.obdavex.connect.R
import com.obdavex.connect.features.event_invite_members.ui.InviteMembersFragment
import com.obdavex.connect.features.event_invite_networks.ui.InviteNetworkFragment

/**
 * These positions also set the tab order, so the members tab comes first.
 */
const val INVITE_MEMBERS = 0
const val INVITE_NETWORKS = 1

class EventsInviteesViewPagerAdapter(
    val context: Context,
    fragmentManager: FragmentManager
) :
    FragmentPagerAdapter(
        fragmentManager,
        FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
    /**
     * getItem runs only when FragmentPagerAdapter has no stored fragment for the position, so each
     * page fragment is normally created once per pager.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        INVITE_MEMBERS -> InviteMembersFragment()
        INVITE_NETWORKS -> InviteNetworkFragment()
        else -> throw IllegalStateException("Didn't expect amount of events secion higher than 2")
    }

    override fun getPageTitle(position: Int): String = when (position) {
        INVITE_MEMBERS -> context.getString(R.string.event_invitees_people_title)
        INVITE_NETWORKS -> context.getString(R.string.event_invitees_people_networks)
        else -> throw IllegalStateException("Didn't expect another type of the tab in the event invitees")
    }

    /**
     * This count must match the branches above, because any larger count would reach the throwing
     * else branches.
     */
    override fun getCount(): Int = 2
}
