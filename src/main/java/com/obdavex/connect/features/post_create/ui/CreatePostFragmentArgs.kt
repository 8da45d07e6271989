/*
 * Converts the create-post screen's one required argument, a string array under the key
 * "transition_names", between a Bundle and a typed object; toBundle and fromBundle must use the
 * same key.
 */
package com.obdavex.connect.features.post_create.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class CreatePostFragmentArgs(
  val transitionNames: Array<kotlin.String>
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putStringArray("transition_names", this.transitionNames)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CreatePostFragmentArgs {
      bundle.classLoader = CreatePostFragmentArgs::class.java.classLoader
      val __transitionNames : Array<kotlin.String>
      // A missing key and a stored null both throw IllegalArgumentException, because the argument
      // has no default value.
      if (bundle.containsKey("transition_names")) {
        __transitionNames = bundle.getStringArray("transition_names") ?:
            throw IllegalArgumentException("Argument \"transition_names\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"transition_names\" is missing and does not have an android:defaultValue")
      }
      return CreatePostFragmentArgs(__transitionNames)
    }
  }
}
