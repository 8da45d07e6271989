@file:JvmName("RouterKt")

package com.obdavex.connect.services.routing

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Null when there is no primary navigation fragment or it is not added. `first()` throws when an
 * added host has no child fragments.
 */
val FragmentManager.currentNavigationFragment: Fragment?
    get() = if (primaryNavigationFragment?.isAdded == true) {
        primaryNavigationFragment
            ?.childFragmentManager
            ?.fragments
            ?.first()
    } else {
        null
    }

/**
 * Each call creates its own Main scope, so navigation happens asynchronously on the UI thread.
 */
fun NavController.navigateUiThread(directions: NavDirections) {
    CoroutineScope(Dispatchers.Main).launch {
        navigate(directions)
    }
}
