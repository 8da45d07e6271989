package com.obdavex.connect.features.instagram.actions

import com.obdavex.connect.core.base.ReduxAction

/**
 * Redux action without a payload, dispatched when an Instagram request begins.
 */
class InstagramStartedLoading : ReduxAction
