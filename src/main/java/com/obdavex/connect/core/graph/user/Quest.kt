/*
 * Looks up a member's quest by quest id and member id on every property access and exposes its
 * fields; if the quest is absent from state, each access throws an IllegalStateException.
 */
package com.obdavex.connect.core.graph.user

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.data.QuestResponse

class Quest(val id: String, private val memberId: String, val system: ConnectSystem) {
  private val model: QuestResponse
    get() {
      val model = system.core.readState.members.memberDetailsQuest(id, memberId) ?: error("Didn't expect no quest in global state")

      return model
    }

  val image get() = model.image
  val name: String get() = model.name
  val progress: Double get() = model.progress
  val authors: List<String> get() = model.authorName
  val url: String? get() = model.url
}
