/*
 * Epoxy model for one person row, showing a circular avatar and a full name and making the whole
 * row tappable. Epoxy generates the concrete subclass from the annotated attributes, and bind
 * copies them into the view binding that Holder creates.
 */
package com.obdavex.connect.features.profile.mutual_friends

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.obdavex.connect.R
import com.obdavex.connect.databinding.ViewMutualFriendItemBinding
import com.obdavex.connect.features.base.BaseEpoxyHolder
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.loadCircularImage
import com.obdavex.connect.utils.extensions.setTextWithPrefetch
import com.obdavex.connect.utils.extensions.visibleIf

@EpoxyModelClass(layout = R.layout.view_mutual_friend_item)
abstract class UserItemHolder : EpoxyModelWithHolder<UserItemHolder.Holder>() {

    @EpoxyAttribute
    var avatar: String? = null

    @EpoxyAttribute
    lateinit var fullName: String

    @EpoxyAttribute
    lateinit var open: Command

    /**
     * Does nothing while holder.binding is null, because apply runs only on a non-null binding.
     * fullName and open are lateinit, so reading them throws if they are unset when the row is
     * bound.
     */
    override fun bind(holder: Holder) {
        holder.binding?.apply {
            root.click(open)

            mutualFriendImage.loadCircularImage(avatar, R.drawable.ic_user_placeholder)
            username.setTextWithPrefetch(fullName)

            // Always passes true, so every bound row shows the heart.
            heart.visibleIf(true)
        }
    }

    /**
     * Turns the layout's inflated view into ViewMutualFriendItemBinding so bind can reach views by
     * field.
     */
    class Holder : BaseEpoxyHolder<ViewMutualFriendItemBinding>() {
        override fun inflate(view: View): ViewMutualFriendItemBinding {
            return ViewMutualFriendItemBinding.bind(view)
        }
    }
}
