/*
 * Carries the one required navigation argument, the selection type, into and out of a Bundle under
 * the key "type". toBundle and fromBundle each pick Parcelable or Serializable storage by checking
 * the enum class at runtime. A Kotlin enum extends java.lang.Enum, which is Serializable, so
 * MultipleSelectionType always takes the serializable path.
 */
package com.obdavex.connect.features.profile.multiple_selection.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class MultipleSelectionFragmentArgs(
  val type: MultipleSelectionType
) : NavArgs {
  /**
   * The cast to Parcelable cannot succeed for an enum, and its branch is never taken because the
   * enum is not Parcelable.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(MultipleSelectionType::class.java)) {
      result.putParcelable("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MultipleSelectionType::class.java)) {
      result.putSerializable("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(MultipleSelectionType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MultipleSelectionFragmentArgs {
      // Setting the class loader lets the bundle resolve the enum class when the value is read.
      bundle.setClassLoader(MultipleSelectionFragmentArgs::class.java.classLoader)
      val __type : MultipleSelectionType?
      if (bundle.containsKey("type")) {
        if (Parcelable::class.java.isAssignableFrom(MultipleSelectionType::class.java) ||
            Serializable::class.java.isAssignableFrom(MultipleSelectionType::class.java)) {
          // A present key holding null and a missing key each throw IllegalArgumentException, so
          // the constructor below always gets a value.
          __type = bundle.get("type") as MultipleSelectionType?
          if (__type == null) {
            throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(MultipleSelectionType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      return MultipleSelectionFragmentArgs(__type)
    }
  }
}
