/*
 * Asks the user to confirm discarding the post, and passes props.close to the dialog as the yes
 * action, while cancel just dismisses it.
 */
package com.obdavex.connect.features.post_create.ui

import com.obdavex.connect.R
import com.obdavex.connect.utils.popup.DialogUtils

internal class RenderDiscardAction(
    private val fragment: CreatePostFragment
) : (CreatePostProps) -> Unit {
    override fun invoke(props: CreatePostProps) {
        DialogUtils.createTitleMessageYesNoDialog(
            fragment.requireContext(),
            fragment.getString(R.string.my_post_warning_title),
            fragment.getString(R.string.my_post_are_you_sure_message),
            props.close,
            yesText = R.string.my_post_discard_button,
            noText = R.string.cancel_label
        ).show()
    }
}
