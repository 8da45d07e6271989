/*
 * Action with no payload, signalling that the create-event flow was opened.
 */
package com.obdavex.connect.features.event_create.actions

import com.obdavex.connect.core.base.ReduxAction

class CreateEventOpened : ReduxAction
