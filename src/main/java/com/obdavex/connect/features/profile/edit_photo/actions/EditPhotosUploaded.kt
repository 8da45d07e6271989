/*
 * Redux action wrapping an edit-profile response as its query result for the photo editor.
 */
package com.obdavex.connect.features.profile.edit_photo.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.network.api.user.MemberProfile

class EditPhotosUploaded(val queryResult: MemberProfile.EditProfileResponse) : ReduxAction
