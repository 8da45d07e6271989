/*
 * Supplies the two pages of the notifications pager: position 0 builds the notifications list and
 * position 1 builds the announcements. Each page is titled from string resources through the given
 * Context. Positions are matched against the shared tab constants, and any other position throws
 * IllegalStateException, so getCount must stay in step with those constants.
 */
package com.obdavex.connect.features.notifications.ui

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.obdavex.connect.R
import com.obdavex.connect.features.announcements.ui.AnnouncementsFragment
import com.obdavex.connect.features.notifications_list.ui.NotificationsListFragment

class NotificationsViewPager(
    val context: Context,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment {
        // A new fragment is returned because the adapter caches the page it creates.
        return when (position) {
            TAB_NOTIFICATIONS_ACTIVITY -> NotificationsListFragment()
            TAB_ANNOUNCEMENTS -> AnnouncementsFragment()
            else -> throw IllegalStateException("Didn't expect amount of notifications section higher than 2")
        }
    }

    override fun getPageTitle(position: Int): String =
        when (position) {
            TAB_NOTIFICATIONS_ACTIVITY -> context.getString(R.string.notifications_header_text)
            TAB_ANNOUNCEMENTS -> context.getString(R.string.notifications_header_announcements)
            else -> throw IllegalStateException("Didn't expect another type of the tab in the notifications")
        }
}
