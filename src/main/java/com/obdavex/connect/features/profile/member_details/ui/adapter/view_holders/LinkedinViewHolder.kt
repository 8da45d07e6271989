/*
 * Holds a LinkedIn profile row; its bind method leaves the view unchanged.
 */
package com.obdavex.connect.features.profile.member_details.ui.adapter.view_holders

import android.view.View
import com.obdavex.connect.features.profile.member_details.ui.MemberDetailsProps

class LinkedinViewHolder(val view: View) : ProfileDataViewHolder(view) {

  fun bind(linkedIn: MemberDetailsProps.ProfileDataProps.LinkedIn) {
  }
}
