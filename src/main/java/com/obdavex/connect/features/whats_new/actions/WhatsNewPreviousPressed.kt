/*
 * Marker action; the WhatsNewState reducer lowers position by one, never below zero.
 */
package com.obdavex.connect.features.whats_new.actions

import com.obdavex.connect.core.base.ReduxAction

class WhatsNewPreviousPressed : ReduxAction
