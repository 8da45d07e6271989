package com.obdavex.connect.network.service

/**
 * Types shared by the server calls of this package.
 */
object Api {

    /**
     * How far a request body has been sent, in percent (0 to 100), as FuelNetworkService reports
     * it: bytes sent / total bytes * 100.
     */
    class Progress(val percent: Float)
}
