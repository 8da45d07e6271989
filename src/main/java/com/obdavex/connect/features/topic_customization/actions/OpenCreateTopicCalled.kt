/*
 * Redux action opening topic creation for a network, whose id must be non-null.
 */
package com.obdavex.connect.features.topic_customization.actions

import com.obdavex.connect.core.base.ReduxAction

class OpenCreateTopicCalled(val networkId: String) : ReduxAction
