/*
 * Shows Instagram photo items in a RecyclerView, with each tile sized to a third of a width
 * computed once from the screen and a fixed padding. The adapter creates holders with that tile
 * width. Each holder binds one item's click action and cropped image, then sets the image width.
 * The diff callback below decides which rows rebind when a new list is submitted.
 */
package com.obdavex.connect.features.profile.member_details.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.annotation.UiThread
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.obdavex.connect.R
import com.obdavex.connect.features.profile.member_details.ui.MemberDetailsProps.InstagramPhotoProps
import com.obdavex.connect.utils.extensions.buildDiffer
import com.obdavex.connect.utils.extensions.calculateScreenWidthIncludingPadding
import com.obdavex.connect.utils.extensions.changeSize
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.inflate
import com.obdavex.connect.utils.extensions.loadCropImage

import kotlinx.android.synthetic.main.view_instagram_item.view.*

class InstagramPhotosAdapter(
    context: Context
) : ListAdapter<InstagramPhotoProps, InstagramPhotosAdapter.InstagramMediaViewHolder>(
    INSTAGRAM_DIFF_CALLBACK
) {

    // Computed once at construction, so holders created later still use this value.
    private val mediaWidth = calculateScreenWidthIncludingPadding(context, INSTAGRAM_ITEM_PADDING_DP)
    private val eventHeight = mediaWidth

    @UiThread
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstagramMediaViewHolder {
        // Each tile gets a third of the width; for example, 960 px gives 320 px tiles.
        return InstagramMediaViewHolder(
            parent.inflate(R.layout.view_instagram_item),
            mediaWidth / 3
        )
    }

    @UiThread
    override fun onBindViewHolder(holder: InstagramMediaViewHolder, position: Int) {
        holder.bind(getItem(position)!!)
    }

    open class InstagramMediaViewHolder(
        val view: View,
        private val eventWidth: Int
    ) : RecyclerView.ViewHolder(view) {

        @UiThread
        fun bind(props: InstagramPhotoProps) = with(view) {
            instagramCard.click(props.open)
            instagramImage.loadCropImage(props.imageUrl)

            instagramImage.changeSize(
                width = eventWidth
            )
        }
    }
}

internal const val INSTAGRAM_ITEM_PADDING_DP = 60

/**
 * Rows match by id, and their contents count as equal while imageUrl matches, so a change only in
 * the open action does not rebind the row.
 */
internal val INSTAGRAM_DIFF_CALLBACK: DiffUtil.ItemCallback<InstagramPhotoProps> = buildDiffer(
    areItemsTheSame = { oldItem, newItem -> oldItem.id == newItem.id },
    areContentsTheSame = { oldItem, newItem -> oldItem.imageUrl == newItem.imageUrl }
)
