/*
 * Epoxy model for a title row whose bind step attaches the seeAll command to the see-all button,
 * while the nested Holder creates the view binding from the inflated view.
 */
package com.obdavex.connect.features.members.ui

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.obdavex.connect.databinding.ViewMembersAllNearmeBinding
import com.obdavex.connect.features.base.BaseEpoxyHolder
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.extensions.click

abstract class NearbyMembersTitleHolder : EpoxyModelWithHolder<NearbyMembersTitleHolder.Holder>() {

    /**
     * Must be set before bind runs; reading it while still uninitialized throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute lateinit var seeAll: Command

    override fun bind(holder: Holder) {
        // The ?. chain skips the click wiring when the holder has no binding yet.
        holder.binding?.seeAllButton?.click(seeAll)
    }

    class Holder : BaseEpoxyHolder<ViewMembersAllNearmeBinding>() {
        override fun inflate(view: View): ViewMembersAllNearmeBinding {
            return ViewMembersAllNearmeBinding.bind(view)
        }
    }
}
