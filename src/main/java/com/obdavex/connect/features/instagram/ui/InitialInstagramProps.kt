/*
 * Carries the auth page URL and the callback that receives the returned code.
 */
package com.obdavex.connect.features.instagram.ui

import com.obdavex.connect.utils.CommandWith

class InitialInstagramProps(
    val authUrl: String,
    val tokenReceived: CommandWith<String>
)
