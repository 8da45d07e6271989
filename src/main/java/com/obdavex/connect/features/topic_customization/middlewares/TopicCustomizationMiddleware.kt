/*
 * Handles topic customization actions as a middleware. Open actions route to the topic creation
 * screen, and create and edit actions start network requests on Dispatchers.IO. A successful
 * request dispatches TopicCreated or TopicEdited back through core, which returns here and pops
 * the current screen.
 */
package com.obdavex.connect.features.topic_customization.middlewares

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.core.operations.handleResult
import com.obdavex.connect.features.topic_customization.actions.CreateTopicCalled
import com.obdavex.connect.features.topic_customization.actions.EditTopicCalled
import com.obdavex.connect.features.topic_customization.actions.OpenCreateTopicCalled
import com.obdavex.connect.features.topic_customization.actions.OpenEditTopicCalled
import com.obdavex.connect.features.topic_customization.actions.TopicCreated
import com.obdavex.connect.features.topic_customization.actions.TopicEdited

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TopicCustomizationMiddleware(val core: Core) : ReduxMiddleware() {

    override fun apply(action: ReduxAction) {
        // Both open actions route to the same creation screen, and any action not listed here
        // passes without effect.
        when (action) {
            is OpenCreateTopicCalled -> core.routingOperations.openTopicCreation()
            is OpenEditTopicCalled -> core.routingOperations.openTopicCreation()
            is CreateTopicCalled -> createTopic(action)
            is EditTopicCalled -> editTopic(action)
            is TopicCreated -> core.popCurrentScreen()
            is TopicEdited -> core.popCurrentScreen()
        }
    }

    fun createTopic(action: CreateTopicCalled) {
        // The request runs in a coroutine, so apply returns before it completes.
        launch(Dispatchers.IO) {
            // A null network id or topic name ends the coroutine with no request and no dispatched
            // action.
            val result = core.networkOperations
                .createTopic(action.networkId ?: return@launch, action.topicName ?: return@launch)
            // handleResult receives core and a success lambda whose argument is passed into
            // TopicCreated with the network id.
            result.handleResult(core, {
                core.dispatch(TopicCreated(action.networkId, it))
            })
        }
    }

    fun editTopic(action: EditTopicCalled) {
        launch(Dispatchers.IO) {
            // A null topic id or topic name ends the coroutine without a request.
            val result = core.networkOperations
                .editTopic(action.topicId ?: return@launch, action.topicName ?: return@launch)
            result.handleResult(core, {
                core.dispatch(TopicEdited(action.topicId, it))
            })
        }
    }
}
