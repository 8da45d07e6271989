/*
 * Bundles the whats-new screen's state: feature items, the current position and its change
 * callback, close and next commands, a nullable previous command, and an all-seen flag.
 */
package com.obdavex.connect.features.whats_new.ui

import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class WhatsNewProps(
    val features: List<NewFeatureItemProps>,
    val close: Command,
    val next: Command,
    val previous: Command?,
    val isAllFeaturesSeen: Boolean,
    val position: Int,
    val positionChanged: CommandWith<Int>
) {

  class NewFeatureItemProps(
      val id: String,
      val image: String,
      val title: String,
      val message: String
  )

}
