/*
 * Action carrying the chosen end time, as a LocalTime without date.
 */
package com.obdavex.connect.features.event_create.actions

import com.obdavex.connect.core.base.ReduxAction
import org.threeten.bp.LocalTime

class CreateEventEndTimeChanged(val newTime: LocalTime) : ReduxAction
