/*
 * Action marking the members search as opened, with a nullable network id.
 */
package com.obdavex.connect.features.friends_search.actions

import com.obdavex.connect.core.base.ReduxAction

class SearchMembersOpened(val networkId: String?) : ReduxAction
