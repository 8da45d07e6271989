/*
 * Action with no payload; dispatching its type is the whole signal.
 */
package com.obdavex.connect.features.friends_search.actions

import com.obdavex.connect.core.base.ReduxAction

class SearchMembersQueryCleared() : ReduxAction
