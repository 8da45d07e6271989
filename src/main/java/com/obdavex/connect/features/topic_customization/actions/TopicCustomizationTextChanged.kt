/*
 * Redux action carrying the changed topic name text, which is never null.
 */
package com.obdavex.connect.features.topic_customization.actions

import com.obdavex.connect.core.base.ReduxAction

class TopicCustomizationTextChanged(val newName: String) : ReduxAction {

}
