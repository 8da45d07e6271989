/*
 * Pairs an Instagram user id with its username string.
 */
package com.obdavex.connect.data

class InstagramUsernameResponse(val id: String, val username: String)
