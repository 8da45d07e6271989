/*
 * Navigation arguments carry a single required auth0userId string, which is written to and read
 * from a Bundle under that same key.
 */
package com.obdavex.connect.features.profile.mutual_friends

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs

data class MutualFriendsFragmentArgs(val auth0userId: String) : NavArgs {

    fun toBundle(): Bundle = bundleOf("auth0userId" to auth0userId)

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): MutualFriendsFragmentArgs {
            bundle.classLoader = MutualFriendsFragmentArgs::class.java.classLoader

            // A missing key fails here, and a key holding null fails below, so a parse that
            // succeeds always gives a non-null id.
            if (!bundle.containsKey("auth0userId")) {
                throw kotlin.IllegalArgumentException("Required argument \"auth0userId\" is missing and does not have an android:defaultValue")
            }

            return MutualFriendsFragmentArgs(bundle.getString("auth0userId")
                    ?: throw kotlin.IllegalArgumentException("Argument \"auth0userId\" is marked as non-null but was passed a null value."))
        }
    }
}
