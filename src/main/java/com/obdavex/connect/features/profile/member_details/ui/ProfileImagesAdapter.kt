/*
 * Lists profile photos in a ListAdapter that diffs submitted lists with profileImagesDiffer. Only
 * photos with a new id or a changed URL are rebound. Each holder inflates the profile-image layout
 * and loads the item's URL into its profileImage view.
 */
package com.obdavex.connect.features.profile.member_details.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.connect.R
import com.obdavex.connect.features.profile.my_profile.ui.CurrentUserProfileProps
import com.obdavex.connect.utils.extensions.inflate
import com.obdavex.connect.utils.extensions.loadCropImage

class ProfileImagesAdapter :
    ListAdapter<CurrentUserProfileProps.ProfileImageProps, ProfileImagesAdapter.ProfileImageViewHolder>(profileImagesDiffer) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileImageViewHolder {
    return ProfileImageViewHolder(parent.inflate(R.layout.view_user_profile_image_item))
  }

  override fun onBindViewHolder(holder: ProfileImageViewHolder, position: Int) {
    val item = getItem(position)
    holder.bind(item)
  }

  class ProfileImageViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Loads the photo into the layout's profileImage view.
     */
    fun bind(props: CurrentUserProfileProps.ProfileImageProps) {
      // The view lookup runs on every bind, because the holder does not cache it.
      view.findViewById<ImageView>(R.id.profileImage).loadCropImage(props.url)
    }
  }
}
