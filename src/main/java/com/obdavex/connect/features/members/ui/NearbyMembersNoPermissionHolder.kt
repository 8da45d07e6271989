/*
 * Epoxy model for the nearby section when location permission is missing. Its bind attaches
 * allowLocation to the addLocation view.
 */
package com.obdavex.connect.features.members.ui

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.obdavex.connect.R
import com.obdavex.connect.databinding.ViewMembersAllMeetAccessBinding
import com.obdavex.connect.features.base.BaseEpoxyHolder
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.extensions.click

@EpoxyModelClass(layout = R.layout.view_members_all_meet_access)
abstract class NearbyMembersNoPermissionHolder : EpoxyModelWithHolder<NearbyMembersNoPermissionHolder.Holder>() {

    /**
     * This is lateinit with no default, so it must be set before bind runs. Otherwise reading it
     * throws UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var allowLocation: Command

    override fun bind(holder: Holder) {
        // The safe calls skip the click setup when binding is null.
        holder.binding?.addLocation?.click(allowLocation)
    }

    class Holder : BaseEpoxyHolder<ViewMembersAllMeetAccessBinding>() {
        override fun inflate(view: View) =
            ViewMembersAllMeetAccessBinding.bind(view)
    }
}
