/*
 * Implements ReduxAction and carries a threetenbp LocalDate, a date without time or zone.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction
import org.threeten.bp.LocalDate

class UserBirthDateChanged(val birthDate: LocalDate) : ReduxAction
