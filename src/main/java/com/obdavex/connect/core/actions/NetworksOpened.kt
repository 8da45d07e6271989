/*
 * Implements ReduxAction with one flag telling whether the networks page has updates.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction

class NetworksOpened(val isNetworksPageHasUpdates: Boolean) : ReduxAction
