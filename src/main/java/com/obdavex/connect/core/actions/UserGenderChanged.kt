/*
 * Implements ReduxAction and carries a nullable EditProfileProps.Gender as the new gender value.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.profile.edit_profile.ui.EditProfileProps

class UserGenderChanged(val newGender: EditProfileProps.Gender?) : ReduxAction
