// Stand-in for com.ablanco.zoomy.TapListener of Zoomy (not on Maven Central): told when the
// registered view is tapped.
package com.ablanco.zoomy

import android.view.View

interface TapListener {
    fun onTap(view: View)
}
