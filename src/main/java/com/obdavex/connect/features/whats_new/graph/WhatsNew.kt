/*
 * Facade over the what's-new part of the system state. Its getters read the feature list and page
 * index from system.state.main on every access, so they always show the latest reduced state. Its
 * three commands only dispatch actions for the reducer to apply.
 */
package com.obdavex.connect.features.whats_new.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.features.whats_new.actions.WhatsNewNextPressed
import com.obdavex.connect.features.whats_new.actions.WhatsNewPositionChanged
import com.obdavex.connect.features.whats_new.actions.WhatsNewPreviousPressed
import com.obdavex.connect.features.whats_new.state.WhatsNewState

class WhatsNew(val system: ConnectSystem) {

  val whatsNewFeatures: List<WhatsNewState.NewFeatureState>
    get() = system.state.main.whatsNewFeatures()

  val position: Int
    get() = system.state.main.whatsNewPosition()

  /**
   * With an empty list this compares position with -1, so at position 0 it is false.
   */
  val isPositionLast: Boolean
    get() = (position == whatsNewFeatures.size - 1)

  val isPositionFirst: Boolean
    get() = position == 0

  fun next() = system.dispatch(WhatsNewNextPressed())

  fun previous() = system.dispatch(WhatsNewPreviousPressed())

  fun positionChanged(newPosition: Int) = system.dispatch(WhatsNewPositionChanged(newPosition))

}
