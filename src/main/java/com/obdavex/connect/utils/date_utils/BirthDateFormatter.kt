package com.obdavex.connect.utils.date_utils

import org.threeten.bp.LocalDate

/**
 * Birth dates as the profile shows them, in BIRTH_DATE_FORMAT: 5 March 1990 gives "5/03/1990".
 */
object BirthDateFormatter {

    fun format(date: LocalDate): String = birthDateFormatter.format(date)
}
