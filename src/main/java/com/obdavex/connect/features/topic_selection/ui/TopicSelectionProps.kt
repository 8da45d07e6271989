/*
 * Holds the state a topic selection view renders: a paged list of search, topic and none rows,
 * each carrying commands that report the user's actions back.
 */
package com.obdavex.connect.features.topic_selection.ui

import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.view.recycler.PaginationData2

class TopicSelectionProps(
  val topics: PaginationData2<SelectTopicItems>,
  val isLoadingMore: Boolean,
  val close: Command,
  val addTopic: Command?,
  val applyChanges: Command?
) {
  sealed class SelectTopicItems {
    class SearchProps(val search: CommandWith<String>) : SelectTopicItems()
    /**
     * The select command receives the new checked state as a Boolean.
     */
    class TopicProps(
      val id: String,
      val name: String,
      val isSelected: Boolean,
      val select: CommandWith<Boolean>
    ) : SelectTopicItems()

    class NoneProps(
      val isSelected: Boolean,
      val select: Command
    ) : SelectTopicItems()
  }
}
