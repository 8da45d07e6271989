/*
 * Declares system actions: opening settings, and map directions from nullable coordinates plus a
 * required address.
 */
package com.obdavex.connect.core.operations

interface IntentOperations {
    fun openSettings()
    fun openGoogleMapsDirections(latitude: Double?, longitude: Double?, address: String)
}
