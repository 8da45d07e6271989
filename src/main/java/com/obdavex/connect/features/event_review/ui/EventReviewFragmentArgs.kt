/*
 * Moves an optional string array through a navigation Bundle under the "transition_name" key:
 * toBundle writes it and fromBundle reads it back.
 */
package com.obdavex.connect.features.event_review.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class EventReviewFragmentArgs(
  val transitionName: Array<String>? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putStringArray("transition_name", this.transitionName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EventReviewFragmentArgs {
      bundle.classLoader = EventReviewFragmentArgs::class.java.classLoader
      val __transitionName : Array<String>?
      if (bundle.containsKey("transition_name")) {
        __transitionName = bundle.getStringArray("transition_name")
      } else {
        __transitionName = null
      }
      return EventReviewFragmentArgs(__transitionName)
    }
  }
}
