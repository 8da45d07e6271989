/*
 * Shows the personal, work and posts tabs and reports the user's tab choice. Each bind detaches
 * the previous listener, selects the tab in the props, then attaches a new listener bound to the
 * current props.
 */
package com.obdavex.connect.features.profile.member_details.ui.adapter.view_holders

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.obdavex.connect.R
import com.obdavex.connect.features.profile.member_details.ui.MemberDetailsProps

class TabSelectorViewHolder(
    val view: View
) : ProfileDataViewHolder(view) {

    /**
     * Holds the listener from the last bind, so the next bind can remove it before adding another.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    fun bind(props: MemberDetailsProps.ProfileDataProps.TabSelector) {
        // Removed first, so selecting the tab below does not fire the old callbacks.
        tabSelectedListener?.let { view.findViewById<TabLayout>(R.id.tabLayout).removeOnTabSelectedListener(it) }
        // getTabAt gives null for an out-of-range position, in which case no tab is selected.
        view.findViewById<TabLayout>(R.id.tabLayout).getTabAt(props.currentPosition)?.select()
        view.findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Reads the layout's selected position rather than the tab argument. Positions
                // outside 0 to 2 and null callbacks do nothing.
                when (view.findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition) {
                    0 -> props.openPersonal?.invoke()
                    1 -> props.openWork?.invoke()
                    2 -> props.openPosts?.invoke()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        }.also { tabSelectedListener = it })
    }
}
