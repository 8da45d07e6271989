/*
 * This ReduxAction carries no data, so a reducer can only match on its type.
 */
package com.obdavex.connect.features.profile.multiple_selection.actions

import com.obdavex.connect.core.base.ReduxAction

class IndustriesOpened : ReduxAction
