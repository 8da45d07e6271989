/*
 * Holds the what's-new feature list and the current page index, and reduce changes both in place.
 * Two data actions rebuild the list from a query result, and three navigation actions move the
 * index. The two are not linked: reloading the list leaves position unchanged.
 */
package com.obdavex.connect.features.whats_new.state

import com.obdavex.connect.core.actions.AppMainDataRefreshed
import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.login_auth.actions.UserLoggedIn
import com.obdavex.connect.features.whats_new.actions.WhatsNewNextPressed
import com.obdavex.connect.features.whats_new.actions.WhatsNewPositionChanged
import com.obdavex.connect.features.whats_new.actions.WhatsNewPreviousPressed

class WhatsNewState(
  val newFeatures: List<NewFeatureState> = mutableListOf(),
  var position: Int = 0
) : BaseState {

  class NewFeatureState(
    val id: String,
    val image: String,
    val title: String,
    val message: String
  )

  override fun reduce(action: ReduxAction) {
    when(action){
      is AppMainDataRefreshed -> {
        // When getAppVersionFeatures is null the current list is kept. Otherwise the list is
        // cleared and refilled in query order, so an empty result empties it.
        action.queryResult
          .getAppVersionFeatures?.let { appVersionFeatures ->
            (newFeatures as MutableCollection<NewFeatureState>).clear()
            appVersionFeatures.mapTo(newFeatures as MutableCollection<NewFeatureState>) {
              val feature = it.fragments.featureFragment
              NewFeatureState(
                feature.id,
                feature.image.fragments.imageFragment!!.url,
                feature.title, feature.text
              )
            }
          }
      }
      is UserLoggedIn -> {
        // Same rebuild as for AppMainDataRefreshed, but using the login query result.
        action.queryResult
          .getAppVersionFeatures?.let { appVersionFeatures ->
            (newFeatures as MutableCollection<NewFeatureState>).clear()
            appVersionFeatures.mapTo(newFeatures as MutableCollection<NewFeatureState>) {
              val feature = it.fragments.featureFragment
              NewFeatureState(
                feature.id,
                feature.image.fragments.imageFragment!!.url,
                feature.title, feature.text
              )
            }
          }
      }

      is WhatsNewPositionChanged -> {
        // Stored as given, with no range check against newFeatures.
        position = action.newPosition
      }
      is WhatsNewNextPressed -> {
        position += 1
      }
      is WhatsNewPreviousPressed -> {
        // Clamped at zero: from 3 it becomes 2, and from 0 it stays 0.
        position = (position - 1).coerceAtLeast(0)
      }
    }
  }
}
