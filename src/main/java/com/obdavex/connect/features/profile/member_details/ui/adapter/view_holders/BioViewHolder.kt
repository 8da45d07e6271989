/*
 * Binds a Bio props object onto the bio card. The bio text and its title share one visibility
 * condition: a bio or an edit action is present. The bio view goes through linkify before its text
 * is set, and the edit icon depends only on the change action.
 */
package com.obdavex.connect.features.profile.member_details.ui.adapter.view_holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.obdavex.connect.R
import com.obdavex.connect.features.profile.member_details.ui.MemberDetailsProps
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.linkify
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.visibleIf

class BioViewHolder(val view: View) : ProfileDataViewHolder(view) {

    fun bind(props: MemberDetailsProps.ProfileDataProps.Bio) {
        // With a null bio but a non-null change, the text and title stay visible, so the section
        // remains for the edit icon to act on.
        view.findViewById<AppCompatTextView>(R.id.bio).visibleIf(props.bio != null || props.change != null)
        view.findViewById<TextView>(R.id.personalTitle).visibleIf(props.bio != null || props.change != null)

        view.findViewById<AppCompatTextView>(R.id.bio).linkify()
        view.findViewById<AppCompatTextView>(R.id.bio).setTextIfChanged(props.bio)
        view.findViewById<ImageView>(R.id.editIcon).visibleIf(props.change != null)
        view.findViewById<ImageView>(R.id.editIcon).click(props.change)
    }
}
