/*
 * Holds a longitude and latitude as doubles; the constructor takes longitude first.
 */
package com.obdavex.connect.data

class CoordinatesResponse(
    val longitude: Double,
    val latitude: Double
)
