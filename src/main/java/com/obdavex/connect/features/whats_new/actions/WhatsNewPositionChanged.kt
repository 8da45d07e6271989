/*
 * Carries a page index that the WhatsNewState reducer copies into position as given.
 */
package com.obdavex.connect.features.whats_new.actions

import com.obdavex.connect.core.base.ReduxAction

class WhatsNewPositionChanged(val newPosition: Int) : ReduxAction
