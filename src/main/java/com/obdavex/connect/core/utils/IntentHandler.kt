/*
 * Implements IntentOperations by passing each call to an Activity extension function. Code that
 * needs location settings or map directions can then depend on the interface instead of an
 * Activity.
 */
package com.obdavex.connect.core.utils

import android.app.Activity
import com.obdavex.connect.core.operations.IntentOperations
import com.obdavex.connect.utils.extensions.openGoogleMapsDirections
import com.obdavex.connect.utils.extensions.openSystemLocationSettings

class IntentHandler(
    val activity: Activity
) : IntentOperations {
    override fun openSettings() {
        activity.openSystemLocationSettings()
    }

    /**
     * Both nullable coordinates and the address are passed through unchanged.
     */
    override fun openGoogleMapsDirections(latitude: Double?, longitude: Double?, address: String) {
        activity.openGoogleMapsDirections(latitude, longitude, address)
    }
}
