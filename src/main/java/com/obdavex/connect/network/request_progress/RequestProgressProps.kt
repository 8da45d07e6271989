/*
 * Carries one integer progress value for a request in flight.
 */
package com.obdavex.connect.network.request_progress

class RequestProgressProps(
    val progress: Int
)
