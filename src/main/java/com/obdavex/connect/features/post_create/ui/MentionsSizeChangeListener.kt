/*
 * Asks the fragment to resize the mentions area on every visibility change, ignoring the flag
 * itself.
 */
package com.obdavex.connect.features.post_create.ui

internal class MentionsSizeChangeListener(val parent: SetupViewsCallback) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
      parent.fragment.adjustMentionsSize()
    }
  }
