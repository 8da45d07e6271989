/*
 * Epoxy model for the empty nearby-members state. It declares only its layout and a holder that
 * binds the inflated view, with no attributes and no bind logic, so the static layout shows as is.
 */
package com.obdavex.connect.features.members.ui

import android.view.View
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.obdavex.connect.R
import com.obdavex.connect.databinding.ViewMembersAllMeetEmptyBinding
import com.obdavex.connect.features.base.BaseEpoxyHolder

@EpoxyModelClass(layout = R.layout.view_members_all_meet_empty)
abstract class NearbyMembersEmptyHolder : EpoxyModelWithHolder<NearbyMembersEmptyHolder.Holder>() {

    class Holder : BaseEpoxyHolder<ViewMembersAllMeetEmptyBinding>() {
        override fun inflate(view: View) =
            ViewMembersAllMeetEmptyBinding.bind(view)
    }
}
