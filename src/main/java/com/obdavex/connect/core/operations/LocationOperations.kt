/*
 * getLocation returns nothing, so a location it obtains cannot come back through this call;
 * permission state is read-only here.
 */
package com.obdavex.connect.core.operations

interface LocationOperations {
    fun getLocation()
    val isLocationPermissionGranted: Boolean
}
