/*
 * Enumerates three content kinds: post, event and announcement.
 */
package com.obdavex.connect.features.comments.ui

enum class CommentsType {
  POST, EVENT, ANNOUNCEMENT
}
