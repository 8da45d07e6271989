/*
 * Holds the single required entityId navigation argument, writing it to a Bundle under the key
 * "entityId" and rebuilding it from one.
 */
package com.obdavex.connect.features.reacted_members.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReactedMembersFragmentArgs(
  val entityId: String
) : NavArgs {
  fun toBundle() = Bundle().apply {
    putString("entityId", this@ReactedMembersFragmentArgs.entityId)
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReactedMembersFragmentArgs {
      // Sets the class loader before the bundle is read.
      bundle.classLoader = ReactedMembersFragmentArgs::class.java.classLoader
      // A missing key and a null value each throw IllegalArgumentException, so a bad navigation
      // call fails here.
      if (!bundle.containsKey("entityId")) {
        throw IllegalArgumentException("Required argument \"entityId\" is missing and does not have an android:defaultValue")
      }

      val entityId = bundle.getString("entityId")
                     ?: throw IllegalArgumentException("Argument \"entityId\" is marked as non-null but was passed a null value.")
      return ReactedMembersFragmentArgs(entityId)
    }
  }
}
