/*
 * Shows quests as cards in a ListAdapter diffed with QUESTS_DIFF_CALLBACK, so submitList rebinds
 * only quests whose authors, title, image or progress changed. The adapter computes a card size
 * once from the context and passes it to each view holder. Binding fills in the image, title and
 * author names, sets the card height, turns progress into a whole-number percentage and opens the
 * quest when the card is clicked.
 */
package com.obdavex.connect.features.profile.member_details.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.connect.R
import com.obdavex.connect.utils.extensions.calculateScreenWidthIncludingPadding
import com.obdavex.connect.utils.extensions.changeSize
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.inflate
import com.obdavex.connect.utils.extensions.loadCropImage
import com.obdavex.connect.utils.extensions.setTextIfChanged
import kotlinx.android.synthetic.main.view_quest_item.view.*
import androidx.recyclerview.widget.DiffUtil
import com.obdavex.connect.features.profile.member_details.ui.MemberDetailsProps.QuestProps
import com.obdavex.connect.utils.extensions.buildDiffer

class QuestsAdapter(context: Context) :
    ListAdapter<MemberDetailsProps.QuestProps, QuestsAdapter.QuestViewHolder>(QUESTS_DIFF_CALLBACK) {

  /**
   * Uses the same 50 dp padding value as ITEM_PADDING_DP. It is computed once and reused as the
   * height of every card.
   */
  private val eventWidth = calculateScreenWidthIncludingPadding(context, 50)
  private val eventHeight = eventWidth

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestViewHolder {
    val itemView = parent.inflate(R.layout.view_quest_item)
    return QuestViewHolder(itemView, eventWidth)
  }

  override fun onBindViewHolder(holder: QuestViewHolder, position: Int) {
    val item = getItem(position)
    holder.bind(item)
  }

  open class QuestViewHolder(val view: View, private val eventWidth: Int) :
      RecyclerView.ViewHolder(view) {

    fun bind(props: MemberDetailsProps.QuestProps) {
      view.questImage.loadCropImage(props.image)
      view.questName.setTextIfChanged(props.title)
      // joinToString uses its default comma-and-space separator, so authors A and B show as "A,
      // B". An empty list gives an empty string.
      view.questSpeakers.setTextIfChanged(props.authors.joinToString())
      view.questContainer.changeSize(height = eventWidth)
      // Progress is scaled by 100 and truncated toward zero, so 0.456 shows as 45.
      view.questProgress.progress = (props.progress * 100).toInt()
      view.questContainer click props.open
    }
  }
}

/**
 * This constant is file-private, so it does not clash with the same-named constant in
 * MutualEventsAdapter.kt.
 */
private const val ITEM_PADDING_DP = 50

/**
 * Items match by id; only changes to authors, title, image or progress cause a rebind.
 */
internal val QUESTS_DIFF_CALLBACK: DiffUtil.ItemCallback<QuestProps> =
  buildDiffer(
    { old: QuestProps, new: QuestProps -> old.id == new.id },
    { old: QuestProps, new: QuestProps ->
      old.authors == new.authors
        && old.title == new.title
        && old.image == new.image
        && old.progress == new.progress
    }
  )
