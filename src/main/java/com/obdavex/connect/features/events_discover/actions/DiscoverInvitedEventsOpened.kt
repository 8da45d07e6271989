/*
 * Signals that the invited events list opened, carrying its cursor-driven page loader.
 */
package com.obdavex.connect.features.events_discover.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.utils.CommandWith

class DiscoverInvitedEventsOpened(val loadMore: CommandWith<String?>) : ReduxAction
