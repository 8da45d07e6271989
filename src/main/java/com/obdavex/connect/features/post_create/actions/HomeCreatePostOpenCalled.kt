/*
 * A ReduxAction with no data; its type alone marks opening post creation from home.
 */
package com.obdavex.connect.features.post_create.actions

import com.obdavex.connect.core.base.ReduxAction

class HomeCreatePostOpenCalled : ReduxAction
