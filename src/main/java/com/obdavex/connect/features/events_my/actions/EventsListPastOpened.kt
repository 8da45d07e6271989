/*
 * Action opening the past list, carrying a cursor-taking command that fetches further pages.
 */
package com.obdavex.connect.features.events_my.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.utils.CommandWith

class EventsListPastOpened(val loadMore: CommandWith<String?>) : ReduxAction
