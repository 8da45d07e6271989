/*
 * Immutable state for the new-networks screen: the cards, a zero-based position and the commands
 * the fragment invokes. A null previous hides the back button.
 */
package com.obdavex.connect.features.networks_new.ui

import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class NewNetworksProps(
  val events: List<NewNetworkItemProps>,
  val close: Command,
  val next: Command,
  val previous: Command?,
  val isAllEventsSeen: Boolean,
  val position: Int,
  val positionChanged: CommandWith<Int>
) {
  class NewNetworkItemProps(
    val id: String,
    val image: String?,
    val name: String,
    val description: String?,
    val membersAmount: Int,
    val membersAvatars: List<String?>,
    val unrollDescription: Command,
    val isDescriptionUnrolled: Boolean
  )
}
