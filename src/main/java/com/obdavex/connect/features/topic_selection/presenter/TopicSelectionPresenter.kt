/*
 * Turns the create-post topic picker into view props. When no topic selection is in progress, it
 * returns null and nothing is rendered. Otherwise it builds an ordered list: a search row, a
 * "none" row, then one row per loaded topic. The list is wrapped with the selection's load-more
 * hook for pagination. The add-topic action is offered only to network admins, and apply-changes
 * only when an existing post is being edited.
 */
package com.obdavex.connect.features.topic_selection.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.topic_selection.ui.TopicSelectionProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.view.recycler.PaginationData2

class TopicSelectionPresenter(
    val core: Core
) : BasePresenter<TopicSelectionProps>(core) {

    override fun build(): TopicSelectionProps? {

        // With no active selection there is nothing to show, so the whole build returns null.
        val selectTopicClass = core.system.createPost.selectTopic
            ?: return null

        val topicSelectionItems: ArrayList<TopicSelectionProps.SelectTopicItems> = ArrayList()

        // The search row always comes first and forwards its argument to the selection's search.
        topicSelectionItems.add(
            TopicSelectionProps.SelectTopicItems.SearchProps(
                CommandWith(selectTopicClass::search)
            )
        )

        // "None" counts as selected exactly when no topic id is current.
        topicSelectionItems.add(
            TopicSelectionProps.SelectTopicItems.NoneProps(
                isSelected = selectTopicClass.currentlySelectedTopicId == null,
                select = Command(selectTopicClass::selectNone)
            )
        )

        // A topic row is marked selected when its id equals the current id, and choosing it calls
        // that topic's own select method.
        selectTopicClass.topics.forEach { topicType ->
            topicSelectionItems.add(
                TopicSelectionProps.SelectTopicItems.TopicProps(
                    id = topicType.topicId,
                    name = topicType.name,
                    isSelected = topicType.topicId == selectTopicClass.currentlySelectedTopicId,
                    select = CommandWith(topicType::selectForNewPost),
                )
            )
        }

        return TopicSelectionProps(
            topics = PaginationData2(topicSelectionItems, selectTopicClass.loadMoreIfCan),
            isLoadingMore = selectTopicClass.isLoadingMore,
            close = Command(core::popCurrentScreen),
            addTopic = when {
                // The comparison with true means a missing user or a null result both hide the add
                // button.
                me.user?.isAdminInNetwork(selectTopicClass.networkId) == true -> {
                    Command(selectTopicClass::addTopic)
                }
                else -> {
                    null
                }
            },
            applyChanges = when {
                // Apply-changes goes through createPost's edit call only when a post id is being
                // edited; in every other case it is null.
                selectTopicClass.editingPostId != null -> {
                    Command(
                        core.system.createPost::editPostTopic
                    )
                }
                else -> {
                    null
                }
            }
        )
    }

}
