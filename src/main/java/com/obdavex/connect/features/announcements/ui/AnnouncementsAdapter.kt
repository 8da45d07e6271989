/*
 * Shows announcements in a RecyclerView and diffs each new list with announcementsDiffer. A full
 * bind fills in the image, the texts, the click action and the social block. When only an item's
 * reaction or comment count changed, the differ passes a Bundle payload and the adapter re-renders
 * just the social block. The disableRecyclerScroll callback goes from the constructor through
 * every bind into the social view.
 */
package com.obdavex.connect.features.announcements.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.connect.R
import com.obdavex.connect.features.reacted_members.ui.SocialInteractionsProps
import com.obdavex.connect.features.reacted_members.ui.SocialInteractionsView
import com.obdavex.connect.utils.extensions.buildDiffer
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.inflate
import com.obdavex.connect.utils.extensions.loadCropImage
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.visibleIf

/**
 * The adapter never calls disableRecyclerScroll itself; it only hands it to SocialInteractionsView
 * on each bind.
 */
class AnnouncementsAdapter(val disableRecyclerScroll: (Boolean) -> Unit) :
  ListAdapter<AnnouncementsProps.AnnouncementProps, AnnouncementsAdapter.AnnouncementViewHolder>(announcementsDiffer) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : AnnouncementViewHolder {
    val itemView = parent.inflate(R.layout.view_announcement_item)
    return AnnouncementViewHolder(itemView)
  }

  override fun onBindViewHolder(holder: AnnouncementViewHolder, position: Int, payloads: MutableList<Any>) {
    // An empty payload list means a full rebind, and super routes that to the two-argument
    // onBindViewHolder below.
    if (payloads.isEmpty()) {
      super.onBindViewHolder(holder, position, payloads)
    } else {
      val props = getItem(position)
      // Only the first payload is read, and it must be the Bundle built by getChangePayload.
      val bundle = payloads[0] as Bundle
      // Every recognised key leads to the same social re-render, so a Bundle with both reaction
      // and comments_count renders the social block twice.
      for (key in bundle.keySet()) {
        when (key) {
          "reaction" -> holder.bindSocial(props.social, disableRecyclerScroll)
          "comments_count" -> holder.bindSocial(props.social, disableRecyclerScroll)
          "featured_reactions" -> holder.bindSocial(props.social, disableRecyclerScroll)
        }
      }
    }
  }

  override fun onBindViewHolder(holder: AnnouncementViewHolder, position: Int) {
    val item = getItem(position)
    holder.bind(item, disableRecyclerScroll)
  }

  class AnnouncementViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    fun bindSocial(social: SocialInteractionsProps, disableRecyclerScroll: (Boolean) -> Unit) {
      view.findViewById<SocialInteractionsView>(R.id.announcementSocial).render(social, disableRecyclerScroll)
    }

    /**
     * Each call resets every field, so a recycled holder keeps nothing from its previous item.
     */
    fun bind(announcementProps: AnnouncementsProps.AnnouncementProps, disableRecyclerScroll: (Boolean) -> Unit) {
      bindSocial(announcementProps.social, disableRecyclerScroll)

      view.click(announcementProps.open)
      view.findViewById<ImageView>(R.id.announcmentImage).loadCropImage(announcementProps.image)
      view.findViewById<TextView>(R.id.announcmentSubtitle).setTextIfChanged(announcementProps.subtitle)
      view.findViewById<TextView>(R.id.announcmentTitle).setTextIfChanged(announcementProps.title)
      view.findViewById<TextView>(R.id.announcmentText).setTextIfChanged(announcementProps.text)
      view.findViewById<TextView>(R.id.announcmentText).visibleIf(announcementProps.text != null)
      view.findViewById<TextView>(R.id.announcmentTitle).visibleIf(announcementProps.title != null)
      view.findViewById<TextView>(R.id.announcmentSubtitle).visibleIf(announcementProps.subtitle != null)
    }
  }
}

/**
 * Items match by id. The content check compares the displayed fields and three social values, and
 * it ignores open and the other social fields.
 */
val announcementsDiffer: DiffUtil.ItemCallback<AnnouncementsProps.AnnouncementProps> =
  buildDiffer(
    areItemsTheSame = { oldItem, newItem -> oldItem.id == newItem.id },
    areContentsTheSame = { oldItem, newItem ->
        oldItem.image == newItem.image &&
        oldItem.text == newItem.text &&
        oldItem.title == newItem.title &&
        oldItem.subtitle == newItem.subtitle &&
        oldItem.social.usersReactedAmount == newItem.social.usersReactedAmount &&
        oldItem.social.reaction == newItem.social.reaction &&
        oldItem.social.commentsCount == newItem.social.commentsCount },
    getChangePayload = { oldItem, newItem ->
      val bundle = Bundle()
      if (newItem.social.reaction != oldItem.social.reaction) {
        // Only the keys matter to the adapter; the string values stored under them are never read
        // back.
        bundle.putString("reaction", newItem.social.reaction.toString())
      }
      if (newItem.social.commentsCount != oldItem.social.commentsCount) {
        // The Bundle is replaced by null, which forces a full bind, when it is empty or when the
        // image or any text also changed. For example, if only usersReactedAmount changes, neither
        // key is set and the item is fully rebound.
        bundle.putString("comments_count", newItem.social.commentsCount.toString())
      }
      if (bundle.size() == 0 ||
        oldItem.image != newItem.image ||
        oldItem.text != newItem.text ||
        oldItem.title != newItem.title ||
        oldItem.subtitle != newItem.subtitle) null else bundle
    }
  )
