/*
 * Carries the single required commentsType navigation argument for the comments screen by writing
 * it into a Bundle under the key "commentsType" and reading it back. toBundle chooses how to store
 * it from the CommentsType class, and fromBundle accepts it only when the key is present and
 * non-null.
 */
package com.obdavex.connect.features.comments.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class CommentsFragmentArgs(
  val commentsType: CommentsType
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The branch depends on the CommentsType class, not on the value. Parcelable is tested first,
    // so a type that implements both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(CommentsType::class.java)) {
      result.putParcelable("commentsType", this.commentsType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CommentsType::class.java)) {
      result.putSerializable("commentsType", this.commentsType as Serializable)
    } else {
      throw UnsupportedOperationException(CommentsType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CommentsFragmentArgs {
      // The bundle gets this class's loader before any read, so it can resolve CommentsType when
      // it unparcels.
      bundle.classLoader = CommentsFragmentArgs::class.java.classLoader
      val __commentsType : CommentsType?
      if (bundle.containsKey("commentsType")) {
        if (Parcelable::class.java.isAssignableFrom(CommentsType::class.java) ||
            Serializable::class.java.isAssignableFrom(CommentsType::class.java)) {
          // bundle.get returns the value whether it was stored as Parcelable or as Serializable,
          // so a single cast covers both branches of toBundle.
          __commentsType = bundle.get("commentsType") as CommentsType?
        } else {
          throw UnsupportedOperationException(CommentsType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here. A missing key is rejected
        // separately below.
        if (__commentsType == null) {
          throw IllegalArgumentException("Argument \"commentsType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"commentsType\" is missing and does not have an android:defaultValue")
      }
      return CommentsFragmentArgs(__commentsType)
    }
  }
}
