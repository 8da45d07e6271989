/*
 * Renders a list of new-feature cards in a RecyclerView: each row inflates view_whats_new_item,
 * and the view holder fills its image, title and message from a NewFeatureItemProps. Updates go
 * through ListAdapter with whatsNewDiffer, so a newly submitted list rebinds only the rows whose
 * content changed.
 */
package com.obdavex.connect.features.whats_new.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.connect.R
import com.obdavex.connect.features.whats_new.ui.WhatsNewProps.NewFeatureItemProps
import com.obdavex.connect.utils.extensions.buildDiffer
import com.obdavex.connect.utils.extensions.inflate
import com.obdavex.connect.utils.extensions.loadImage
import com.obdavex.connect.utils.extensions.setTextIfChanged
import kotlinx.android.synthetic.main.view_whats_new_item.view.*

class WhatsNewAdapter :
        ListAdapter<NewFeatureItemProps, WhatsNewAdapter.NewFeatureViewHolder>(whatsNewDiffer) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
      NewFeatureViewHolder(parent.inflate(R.layout.view_whats_new_item))

  override fun onBindViewHolder(holder: NewFeatureViewHolder, position: Int) {
    holder.bind(getItem(position))
  }

  class NewFeatureViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    fun bind(props: NewFeatureItemProps) {
      view.feature_image.loadImage(props.image, R.drawable.white_image_loader_placeholder)
      view.feature_title.setTextIfChanged(props.title)
      view.feature_message.setTextIfChanged(props.message)
    }
  }

}

/**
 * Items are matched by id, and a matched item counts as unchanged only when image, title and
 * message are all equal. For example, a new title for id "a" rebinds that row in place instead of
 * treating it as a removal and an insertion.
 */
private val whatsNewDiffer = buildDiffer<NewFeatureItemProps>(
      { old, new -> old.id == new.id },
      { old, new ->
        old.image == new.image
            && old.title == new.title
            && old.message == new.message
      }
  )
