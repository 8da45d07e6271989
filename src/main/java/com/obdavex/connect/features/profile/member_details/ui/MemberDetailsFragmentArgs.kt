/*
 * Converts the single auth0userId string between a navigation Bundle and a typed object: toBundle
 * writes it under the "auth0userId" key, and fromBundle reads it back, throwing
 * IllegalArgumentException if the key is missing or holds null.
 */
package com.obdavex.connect.features.profile.member_details.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class MemberDetailsFragmentArgs(val auth0userId: String) : NavArgs {
  @Suppress("UNCHECKED_CAST")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("auth0userId", this.auth0userId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MemberDetailsFragmentArgs {
      // Sets this class's loader on the bundle before any value is read from it.
      bundle.classLoader = MemberDetailsFragmentArgs::class.java.classLoader
      val __auth0userId : String?
      if (bundle.containsKey("auth0userId")) {
        __auth0userId = bundle.getString("auth0userId")
        // A key that is present but holds null is rejected too, for example after
        // putString("auth0userId", null).
        if (__auth0userId == null) {
          throw IllegalArgumentException("Argument \"auth0userId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"auth0userId\" is missing and does not have an android:defaultValue")
      }
      return MemberDetailsFragmentArgs(__auth0userId)
    }
  }
}
