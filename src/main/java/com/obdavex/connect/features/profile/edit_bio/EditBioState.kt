/*
 * Mutable bio-editing fields defaulting to null and false; reduce leaves them unchanged for any
 * action.
 */
package com.obdavex.connect.features.profile.edit_bio

import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction

class EditBioState(
  var bio: String? = null,
  var isPersonal: Boolean = false,
  var isChanged: Boolean = false,
  var isLoading: Boolean = false
) : BaseState {

  override fun reduce(action: ReduxAction) {
  }
}
