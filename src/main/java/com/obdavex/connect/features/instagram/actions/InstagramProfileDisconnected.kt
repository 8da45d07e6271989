package com.obdavex.connect.features.instagram.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.user.UpdateProfileInfoMutation

/**
 * Redux action carrying the profile update mutation's data after an Instagram profile is
 * disconnected.
 */
class InstagramProfileDisconnected(val mutationResult: UpdateProfileInfoMutation.Data) : ReduxAction
