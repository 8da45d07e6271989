/*
 * Action carrying the start date chosen during event creation.
 */
package com.obdavex.connect.features.event_create.actions

import com.obdavex.connect.core.base.ReduxAction
import org.threeten.bp.LocalDate

class CreateEventStartDateChanged(val newDate: LocalDate) : ReduxAction
