/*
 * Renders a date header row for the accepted-events list as an Epoxy model. bind turns an ISO
 * start date and an optional end date into a localized "tomorrow" or "today" string, or into a
 * formatted weekday, day and month label, and then sets that text through the binding that Holder
 * supplies.
 */
package com.obdavex.connect.features.events_calendar.ui

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.obdavex.connect.R
import com.obdavex.connect.databinding.LayoutAcceptedEventsHeaderBinding
import com.obdavex.connect.features.base.BaseEpoxyHolder
import com.obdavex.connect.utils.date_utils.DateUtils
import com.obdavex.connect.utils.extensions.formatTo
import com.obdavex.connect.utils.extensions.setTextWithPrefetch
import com.obdavex.connect.utils.extensions.toDate
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

@EpoxyModelClass(layout = R.layout.layout_accepted_events_header)
abstract class DateHolder : EpoxyModelWithHolder<DateHolder.Holder>() {

  /**
   * Must be set before bind runs, and must be in yyyy-MM-dd form, because bind parses it with
   * ISO_LOCAL_DATE and with that same pattern.
   */
  @EpoxyAttribute
  lateinit var startDate: String

  /**
   * Null marks a single-day entry, and only then can the plain today check apply.
   */
  @EpoxyAttribute
  var endDate: String? = null

  override fun bind(holder: Holder) { holder.withBinding {
    val currentYear = LocalDate.parse(startDate, DateTimeFormatter.ISO_LOCAL_DATE).year == LocalDate.now().year
    val dateHeader = when {
      // The tomorrow check comes first, so a multi-day event that starts tomorrow is labelled
      // tomorrow. Anything not caught by these branches, such as a range that ended before today,
      // falls through to the formatted start date. The year is added only when it differs from the
      // current year.
      DateUtils.isTomorrow(startDate, "yyyy-MM-dd") -> root.context.getString(R.string.events_accepted_tomorrow_header)
      endDate == null && DateUtils.isToday(startDate, "yyyy-MM-dd") -> root.context.getString(R.string.events_accepted_today_header)
      // A multi-day event that is currently running is shown under "today"
      endDate != null && (DateUtils.isToday(startDate, "yyyy-MM-dd") || DateUtils.isBeforeToday(startDate, "yyyy-MM-dd")) &&
          (DateUtils.isToday(endDate!!, "yyyy-MM-dd") || DateUtils.isAfterToday(endDate!!, "yyyy-MM-dd")) ->
        root.context.getString(R.string.events_accepted_today_header)
      else -> startDate.toDate("yyyy-MM-dd").formatTo(if (currentYear) DATE_FORMAT_EVENT_HEADER_ITEM else DATE_FORMAT_EVENT_HEADER_ITEM_WITH_YEAR)
    }
    acceptedEventsHeader.setTextWithPrefetch(dateHeader)
  } }

  class Holder : BaseEpoxyHolder<LayoutAcceptedEventsHeaderBinding>() {

    override fun inflate(view: View): LayoutAcceptedEventsHeaderBinding = LayoutAcceptedEventsHeaderBinding.bind(view)
  }
}

const val DATE_FORMAT_EVENT_HEADER_ITEM = "EEE • d MMM"

const val DATE_FORMAT_EVENT_HEADER_ITEM_WITH_YEAR = "EEE • d MMM yyyy"
