/*
 * Serves a two-tab fragment pager, tab 0 for accepted members and tab 1 for invited members, with
 * each title built from a mutable count. The counts are read only when a title is requested, so
 * new values appear once the titles are fetched again.
 */
package com.obdavex.connect.features.event_members.ui

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.obdavex.connect.R

private const val TAB_RSVPED_USERS = 0

private const val TAB_INVITED_USERS = 1

class EventMembersViewPagerAdapter(
    val context: Context,
    fragmentManager: FragmentManager,
    var acceptedUsersCount: Int,
    var invitedUsersCount: Int
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getPageTitle(position: Int): String {
        return when (position) {
            TAB_RSVPED_USERS -> context.getString(
                R.string.events_rsvped_amount_title,
                acceptedUsersCount.toString()
            )
            TAB_INVITED_USERS -> context.getString(
                R.string.events_invited_amount,
                invitedUsersCount.toString()
            )
            else -> error("Didn't expect another type of the tab in the feed")
        }
    }

    /**
     * Fixed at 2 to match the two tab constants; any other position reaching getPageTitle or
     * getItem throws through error.
     */
    override fun getCount(): Int = 2

    /**
     * A new fragment per call; FragmentPagerAdapter keeps created fragments by position, so this
     * runs only when none exists.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            TAB_RSVPED_USERS -> EventAcceptedMembersFragment()
            TAB_INVITED_USERS -> EventInvitedMembersFragment()
            else -> error("Didn't expect amount of events section higher than 2")
        }
    }
}
