/*
 * Marker action; the WhatsNewState reducer adds one to position on it.
 */
package com.obdavex.connect.features.whats_new.actions

import com.obdavex.connect.core.base.ReduxAction

class WhatsNewNextPressed : ReduxAction
