/*
 * Action carrying the chosen start time, as a LocalTime without date.
 */
package com.obdavex.connect.features.event_create.actions

import com.obdavex.connect.core.base.ReduxAction
import org.threeten.bp.LocalTime

class CreateEventStartTimeChanged(val newTime: LocalTime) : ReduxAction
