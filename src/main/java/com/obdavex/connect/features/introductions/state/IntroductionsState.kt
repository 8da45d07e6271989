package com.obdavex.connect.features.introductions.state

import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction

class IntroductionsState : BaseState {

    /**
     * Holds no fields, so every action leaves this state unchanged.
     */
    override fun reduce(action: ReduxAction) {
    }
}
