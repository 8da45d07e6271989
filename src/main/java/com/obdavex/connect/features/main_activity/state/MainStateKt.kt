@file:JvmName("MainStateKt")

package com.obdavex.connect.features.main_activity.state

import com.obdavex.connect.features.events.ui.EventsFragment
import com.obdavex.connect.features.events_list.ui.EventsListFragment
import com.obdavex.connect.features.feed.ui.FeedFragment
import com.obdavex.connect.features.members.ui.MembersFragment
import com.obdavex.connect.features.networks.ui.NetworksFragment

/**
 * Tags equal the fragments' class names, so renaming a class changes its tag; named classes never
 * have a null simpleName.
 */
val FEED = FeedFragment::class.simpleName!!
val MEMBERS = MembersFragment::class.simpleName!!
val EVENTS = EventsFragment::class.simpleName!!
val EVENTS_LIST = EventsListFragment::class.simpleName!!
val NETWORKS = NetworksFragment::class.simpleName!!
