/*
 * Pairs the authorization page address with the callback that receives a string.
 */
package com.obdavex.connect.features.linkedin.ui

import com.obdavex.connect.utils.CommandWith

class InitialLinkedinProps(val authUrl: String, val tokenReceived: CommandWith<String>)
