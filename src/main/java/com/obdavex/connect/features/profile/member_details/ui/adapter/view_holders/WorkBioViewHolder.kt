/*
 * Binds a work bio item by putting the bio text into its text view and showing the edit icon only
 * when a change handler exists. Views are found by id on every bind instead of being kept in
 * fields.
 */
package com.obdavex.connect.features.profile.member_details.ui.adapter.view_holders

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import android.widget.ImageView
import com.obdavex.connect.R
import com.obdavex.connect.features.profile.member_details.ui.MemberDetailsProps
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.linkify
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.visibleIf

class WorkBioViewHolder(
  val view: View
) : ProfileDataViewHolder(view) {

  fun bind(props: MemberDetailsProps.ProfileDataProps.WorkBio) {
    view.findViewById<AppCompatTextView>(R.id.workBio)
        .linkify()

    view.findViewById<AppCompatTextView>(R.id.workBio)
        .setTextIfChanged(props.bio)

    // A null change hides the icon, and that same possibly-null handler is still passed to click
    // below.
    view.findViewById<ImageView>(R.id.workEditIcon)
        .visibleIf(props.change != null)

    view.findViewById<ImageView>(R.id.workEditIcon)
        .click(props.change)
  }
}
