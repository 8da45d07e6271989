/*
 * Action carrying a mutation result, which may be null, and the removed network ids.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.fragment.MemberFragment

class EditProfileSaved(
    val mutationResult: MemberFragment?,
    val removedNetworkIds: List<String>
) : ReduxAction
