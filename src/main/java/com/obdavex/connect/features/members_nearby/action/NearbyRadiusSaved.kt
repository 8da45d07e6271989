/*
 * Redux action carrying an UpdateProfileInfoMutation data result and no separate radius value.
 */
package com.obdavex.connect.features.members_nearby.action

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.user.UpdateProfileInfoMutation

class NearbyRadiusSaved(val mutationResult: UpdateProfileInfoMutation.Data): ReduxAction
