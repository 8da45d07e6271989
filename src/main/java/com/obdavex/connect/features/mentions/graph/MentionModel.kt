/*
 * Plain value holder for a user id with an offset and a length, which get data class equality and
 * copy.
 */
package com.obdavex.connect.features.mentions.graph

data class MentionModel(val userId: String, val offset: Int, val length: Int)
