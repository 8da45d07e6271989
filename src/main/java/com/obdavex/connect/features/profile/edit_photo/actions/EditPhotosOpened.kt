/*
 * Redux action carrying the member's existing images when the photo editor opens.
 */
package com.obdavex.connect.features.profile.edit_photo.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.network.api.MemberResponse

class EditPhotosOpened(val images: List<MemberResponse.UserImageResponse>) : ReduxAction
