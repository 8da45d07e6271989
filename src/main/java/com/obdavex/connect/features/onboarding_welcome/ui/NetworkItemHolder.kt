/*
 * Epoxy model for one network row. Its attributes are set on the subclass that Epoxy generates.
 * bind then writes them into the view binding that Holder inflates: it loads the image, sets the
 * title, fills in a localized member-count string and hides the new-posts counter.
 */
package com.obdavex.connect.features.onboarding_welcome.ui

import android.view.View

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.obdavex.connect.R
import com.obdavex.connect.databinding.ViewNetworkItemBinding
import com.obdavex.connect.features.base.BaseEpoxyHolder
import com.obdavex.connect.utils.extensions.loadCropImage
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.visibleIf

@EpoxyModelClass(layout = R.layout.view_network_item)
abstract class NetworkItemHolder : EpoxyModelWithHolder<NetworkItemHolder.Holder>() {

    @EpoxyAttribute
    var imageUrl: String? = null

    @EpoxyAttribute
    lateinit var title: String

    @EpoxyAttribute
    var membersAmount = 0

    override fun bind(holder: Holder) {
        holder.withBinding {
            networkImage.loadCropImage(imageUrl)
            networkTitle.setTextIfChanged(title)
            // This view shows the member count: 12 becomes the argument "12" of
            // onboarding_network_members_amount.
            networkLastUpdatedAt.setTextIfChanged(
                root.context.resources.getString(
                    R.string.onboarding_network_members_amount,
                    membersAmount.toString()
                )
            )
            // Always hidden for this row type, whatever the attributes are.
            networknewPostsCount.visibleIf(false)
        }
    }

    class Holder : BaseEpoxyHolder<ViewNetworkItemBinding>() {
        override fun inflate(view: View) = ViewNetworkItemBinding.bind(view)
    }
}
