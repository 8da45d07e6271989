/*
 * Holds the post's audience choice (a friends flag, a network id and a topic id) plus two lock
 * flags, and rewrites them in place as ReduxActions arrive through reduce. Opening actions from
 * post creation or editing seed the values and set the locks. Later selection actions change the
 * audience but leave the locks alone. Any action not matched by the when is ignored, so every
 * field keeps its value.
 */
package com.obdavex.connect.features.audience_selection.state

import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.audience_selection.actions.AudienceFriendsSelected
import com.obdavex.connect.features.audience_selection.actions.AudienceNetworkSelected
import com.obdavex.connect.features.audience_selection.actions.AudienceSelectionOpened
import com.obdavex.connect.features.post_create.actions.EditPostOpened
import com.obdavex.connect.features.post_create.actions.NetworkFeedCreatePostOpenCalled
import com.obdavex.connect.features.topic_feed.actions.PostTopicOpenEditCalled
import com.obdavex.connect.features.topic_feed.actions.TopicFeedCreatePostOpenCalled
import com.obdavex.connect.features.topic_selection.actions.TopicSelected

/**
 * All fields are mutable and change only through reduce. reduce never reads the lock flags, so a
 * locked network or topic is still replaced if an AudienceNetworkSelected or TopicSelected action
 * arrives.
 */
class AudienceSelectionState(
    var isFriendsAudience: Boolean = false,
    var networkId: String? = null,
    var topicId: String? = null,
    var isNetworkChangeLocked: Boolean = false,
    var isTopicChangeLocked: Boolean = false,
) : BaseState {
    override fun reduce(action: ReduxAction) {
        when (action) {
            /*
            * creating / editing from topic
            * */
            is PostTopicOpenEditCalled -> {
                // Both lock flags are left untouched here, so they keep whatever an earlier
                // opening action set.
                isFriendsAudience = false
                topicId = action.postModel.topic?.id
                networkId = action.postModel.network?.id
            }
            is EditPostOpened -> {
                isFriendsAudience = action.post.isCloseFriends
                networkId = action.post.network?.id
                topicId = action.post.topic?.id

                // Editing an existing post pins the network but lets the topic change.
                isNetworkChangeLocked = true
                isTopicChangeLocked = false
            }
            is TopicFeedCreatePostOpenCalled -> {
                isFriendsAudience = false
                networkId = action.networkId
                topicId = action.topicId

                // Both network and topic come from the opening action, and both are locked.
                isNetworkChangeLocked = true
                isTopicChangeLocked = true
            }
            is TopicSelected -> {
                // Only the first two branches decide the outcome. If the action names the current
                // topic, deselecting clears it and reselecting keeps it. Otherwise a selection
                // replaces the topic and a deselection is ignored. Example: with topicId "a",
                // TopicSelected("b", isSelected = true) gives "b", while TopicSelected("b", false)
                // leaves "a".
                when {
                    topicId == action.topicId -> {
                        if (!action.isSelected) {
                            topicId = null
                        }
                    }
                    topicId != action.topicId -> {
                        if (action.isSelected) {
                            topicId = action.topicId
                        }
                    }
                    action.topicId == null -> {
                        topicId = null
                    }
                }
            }
            is NetworkFeedCreatePostOpenCalled -> {
                isFriendsAudience = false
                networkId = action.networkId

                isNetworkChangeLocked = true

                // Opening from a network feed clears any earlier topic and leaves the topic choice
                // open.
                topicId = null
                isTopicChangeLocked = false
            }
            is AudienceSelectionOpened -> {
                // Resets all five fields, including both locks, to the constructor defaults.
                isFriendsAudience = false
                networkId = null
                topicId = null

                isNetworkChangeLocked = false
                isTopicChangeLocked = false
            }
            is AudienceFriendsSelected -> {
                // Friends and a network are exclusive, so choosing friends drops both network and
                // topic; the locks stay as they were.
                isFriendsAudience = true
                networkId = null
                topicId = null
            }
            is AudienceNetworkSelected -> {
                isFriendsAudience = false
                networkId = action.networkId
                // The topic is cleared on every network selection, even when the same network id
                // is chosen again.
                topicId = null
            }
        }
    }
}
