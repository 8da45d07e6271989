/*
 * Payload-free Redux action marking the report-success message as already shown.
 */
package com.obdavex.connect.features.event_details.actions

import com.obdavex.connect.core.base.ReduxAction

class EventDetailsReportSuccessWasShown : ReduxAction
