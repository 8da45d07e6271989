/*
 * Shows mention suggestions in a RecyclerView as three kinds of row: a member row, a loading row
 * and an empty row. getItemViewType maps each MentionItemProps subtype to an int code, and
 * onCreateViewHolder inflates the layout for that code. Only member rows are bound, and tapping
 * one passes its mention data to the choose callback. mentionsDiffer lets ListAdapter work out
 * changes between lists: member rows match by id and are redrawn only when the avatar or name
 * changes, while loading and empty rows match any other row of the same kind.
 */
package com.obdavex.connect.features.mentions.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.obdavex.connect.R
import com.obdavex.connect.features.post_details.ui.MentionItemProps
import com.obdavex.connect.features.post_details.ui.UserMentionProps
import com.obdavex.connect.utils.extensions.buildDiffer
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.inflate
import com.obdavex.connect.utils.extensions.loadCircularImage
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.visibleIf

class MentionsAdapter(private val choose: (UserMentionProps) -> Unit) :
  ListAdapter<MentionItemProps, MentionsAdapter.MentionsViewHolder>(mentionsDiffer) {

  /**
   * View type codes; each must be distinct and agree between getItemViewType and
   * onCreateViewHolder.
   */
  val MENTION = 0
  val LOADING = 1
  val EMPTY = 2

  override fun getItemViewType(position: Int): Int {
    // The when is used as an expression with no else branch, so every MentionItemProps subtype
    // needs a branch here.
    return when (getItem(position)) {
      is MentionItemProps.MentionItem -> {
        MENTION
      }
      is MentionItemProps.LoadingItem -> {
        LOADING
      }
      is MentionItemProps.EmptyItem -> {
        EMPTY
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MentionsViewHolder {
    // Any code other than the three above throws rather than creating a holder.
    return when {
      viewType == MENTION -> {
        MentionsViewHolder.MentionItemViewHolder(
            parent.inflate(R.layout.view_mention_item))
      }
      viewType == LOADING -> {
        MentionsViewHolder.LoadingItemViewHolder(
            parent.inflate(R.layout.view_mention_loading_item))
      }
      viewType == EMPTY -> {
        MentionsViewHolder.EmptyItemViewHolder(
            parent.inflate(R.layout.view_mention_empty_item))
      }
      else -> throw IllegalStateException("Didn't expect another type of mention view holder")
    }
  }

  override fun onBindViewHolder(holder: MentionsViewHolder, position: Int) {
    // Loading and empty rows use static layouts, so they have nothing to bind.
    if (holder is MentionsViewHolder.MentionItemViewHolder) {
      val item = getItem(position) as MentionItemProps.MentionItem
      holder.bind(item, choose)
    }
  }

  open class MentionsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    class MentionItemViewHolder(val view: View) : MentionsViewHolder(view) {
      fun bind(props: MentionItemProps.MentionItem, choose: (UserMentionProps) -> Unit) {
        // The click listener is set again on every bind, so a recycled view reports the mention
        // data of the row it now shows.
        view.findViewById<ConstraintLayout>(R.id.mentionHolder).click { choose(props.mentionData) }
        // The heart icon appears only for members flagged as friends.
        view.findViewById<ImageView>(R.id.heart).visibleIf(props.isFriend)
        view.findViewById<TextView>(R.id.mention_user_name).setTextIfChanged(props.mentionData.name)
        view.findViewById<ImageView>(R.id.avatar)
            .loadCircularImage(props.mentionData.avatar, R.drawable.ic_user_placeholder)
      }
    }

    class LoadingItemViewHolder(val view: View) : MentionsViewHolder(view)
    class EmptyItemViewHolder(val view: View) : MentionsViewHolder(view)
  }
}

// First lambda decides whether two items are the same entry, the second whether their contents match.
val mentionsDiffer: DiffUtil.ItemCallback<MentionItemProps> =
    buildDiffer<MentionItemProps>({ oldItem, newItem ->
      when {
        oldItem is MentionItemProps.MentionItem && newItem is MentionItemProps.MentionItem -> {
          // Matching by id keeps a member's row as the same entry when its position in the list
          // moves.
          oldItem.mentionData.id == newItem.mentionData.id
        }
        oldItem is MentionItemProps.LoadingItem && newItem is MentionItemProps.LoadingItem -> {
          // Any two loading rows count as the same entry, so swapping one for another causes no
          // insert or remove.
          true
        }
        oldItem is MentionItemProps.EmptyItem && newItem is MentionItemProps.EmptyItem -> true
        else -> false
      }
    }, { oldItem, newItem ->
      when {
        oldItem is MentionItemProps.MentionItem && newItem is MentionItemProps.MentionItem -> {
          // Only avatar and name are compared; when both are equal, ListAdapter treats the row as
          // unchanged.
          oldItem.mentionData.avatar == newItem.mentionData.avatar &&
              oldItem.mentionData.name == newItem.mentionData.name
        }
        oldItem is MentionItemProps.LoadingItem && newItem is MentionItemProps.LoadingItem -> {
          true
        }
        oldItem is MentionItemProps.EmptyItem && newItem is MentionItemProps.EmptyItem -> true
        else -> false
      }
    })
