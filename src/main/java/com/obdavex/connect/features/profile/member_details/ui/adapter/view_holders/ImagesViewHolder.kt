/*
 * Binds the profile photo carousel. One ProfileImagesAdapter is kept for the life of the holder.
 * The RecyclerView setup runs once, and every bind submits the current images and updates the edit
 * and empty-state icons.
 */
package com.obdavex.connect.features.profile.member_details.ui.adapter.view_holders

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.obdavex.connect.R
import com.obdavex.connect.features.profile.member_details.ui.MemberDetailsProps
import com.obdavex.connect.features.profile.member_details.ui.ProfileImagesAdapter
import com.obdavex.connect.features.profile.my_profile.ui.LinePagerIndicatorDecoration
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.visibleIf

class ImagesViewHolder(val view: View) : ProfileDataViewHolder(view) {

    /**
     * Created eagerly and reused across binds; each bind only replaces its list.
     */
    private val photosAdapter = ProfileImagesAdapter()

    fun bind(props: MemberDetailsProps.ProfileDataProps.Images) {
        // The guard keeps the setup to the first bind. Repeating it would stack extra pager
        // indicator decorations and attach a second snap helper.
        if (view.findViewById<RecyclerView>(R.id.photosRecylcer).adapter == null) {
            view.findViewById<RecyclerView>(R.id.photosRecylcer).adapter = photosAdapter
            LinearSnapHelper().attachToRecyclerView(view.findViewById<RecyclerView>(R.id.photosRecylcer))
            view.findViewById<RecyclerView>(R.id.photosRecylcer).addItemDecoration(LinePagerIndicatorDecoration())
        }

        photosAdapter.submitList(props.images)
        view.findViewById<ImageView>(R.id.editPhoto).visibleIf(props.isCurrentUser)
        // The empty placeholder depends only on an empty list, not on isCurrentUser. Both it and
        // the edit icon are wired to the same openEditPhotos action.
        view.findViewById<ImageView>(R.id.myPhotoEmpty).visibleIf(props.images.isEmpty())
        view.findViewById<ImageView>(R.id.editPhoto).click(props.openEditPhotos)
        view.findViewById<ImageView>(R.id.myPhotoEmpty).click(props.openEditPhotos)
    }
}
