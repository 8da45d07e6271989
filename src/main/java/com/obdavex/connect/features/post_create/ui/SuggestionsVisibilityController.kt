/*
 * Shows or hides the mentions suggestion panel of CreatePostFragment by setting the visibility of
 * binding.mentionsHolder.root. It reports whether the panel is shown by reading that same
 * visibility back.
 */
package com.obdavex.connect.features.post_create.ui

import android.view.View
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.obdavex.connect.utils.extensions.visibleIf

class SuggestionsVisibilityController(private val fragment: CreatePostFragment) : SuggestionsVisibilityManager {
    override fun displaySuggestions(display: Boolean) {
        if (display) {
            // The size is adjusted before the panel becomes visible. If the binding is null, the
            // visibility change is skipped.
            fragment.adjustMentionsSize()
            fragment.binding?.mentionsHolder?.root?.visibleIf(true)
        } else {
            fragment.binding?.mentionsHolder?.root?.visibleIf(false)
        }
    }

    override fun isDisplayingSuggestions(): Boolean {
        // With a null binding the comparison becomes null == View.VISIBLE, so this returns false.
        return fragment.binding?.mentionsHolder?.root?.visibility == View.VISIBLE
    }
}
