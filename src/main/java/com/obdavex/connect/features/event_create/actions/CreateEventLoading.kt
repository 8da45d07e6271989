/*
 * Action with no payload, signalling that event creation is in progress.
 */
package com.obdavex.connect.features.event_create.actions

import com.obdavex.connect.core.base.ReduxAction

class CreateEventLoading : ReduxAction
