/*
 * Shows a post's comment thread in a RecyclerView as a mix of three row kinds: comments, replies
 * and a "view more" row. Each ItemProps subtype maps to a view type number. That number picks
 * which holder onCreateViewHolder builds, and onBindViewHolder casts the item back to the matching
 * subtype. Comment and reply holders pass mention taps, together with the row's position, to the
 * adapter's optional callback. commentsDiffer tells ListAdapter which rows are the same entry and
 * whether their visible fields changed.
 */
package com.obdavex.connect.features.comments.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.obdavex.connect.R
import com.obdavex.connect.features.comments.ui.CommentsProps.ItemProps
import com.obdavex.connect.features.post_details.ui.UserMentionProps
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.inflate
import kotlinx.android.synthetic.main.view_comment_item.view.commentView
import kotlinx.android.synthetic.main.view_comment_view_more_item.view.viewMore
import androidx.recyclerview.widget.DiffUtil
import com.obdavex.connect.utils.extensions.buildDiffer

class CommentsAdapter(
  private val replyActionForMention: ((userMention: UserMentionProps, pos: Int) -> Unit)? = null
) : ListAdapter<ItemProps, CommentsAdapter.CommentsViewHolder>(commentsDiffer) {

  /**
   * These three numbers must stay distinct, because each view type keys its own holder pool and
   * its own branch in onCreateViewHolder.
   */
  private var VIEW_MORE_ITEM = 0
  private val COMMENT_ITEM = 1
  private val COMMENT_REPLY_ITEM = 2

  /**
   * The when has no else branch, so adding an ItemProps subtype requires a new case here and in
   * both methods below.
   */
  override fun getItemViewType(position: Int): Int = when (getItem(position)) {
    is ItemProps.ViewMoreItem     -> VIEW_MORE_ITEM
    is ItemProps.CommentItem      -> COMMENT_ITEM
    is ItemProps.CommentReplyItem -> COMMENT_REPLY_ITEM
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentsViewHolder {
    return when {
      viewType == VIEW_MORE_ITEM    -> CommentsViewHolder.ViewMoreViewHolder(
        parent.inflate(R.layout.view_comment_view_more_item, false)
      )

      viewType == COMMENT_ITEM      -> CommentsViewHolder.CommentViewHolder(
        parent.inflate(R.layout.view_comment_item, false),
        replyActionForMention
      )

      // Replies use the same layout as comments, but a separate view type keeps their holders
      // apart from comment holders.
      viewType == COMMENT_REPLY_ITEM -> CommentsViewHolder.CommentReplyViewHolder(
        parent.inflate(R.layout.view_comment_item, false),
        replyActionForMention
      )

      else                          -> throw IllegalStateException("Didn't expect another type")
    }
  }

  /**
   * Each cast holds only because getItemViewType and onCreateViewHolder pair every subtype with
   * its holder. Changing one without the other causes a ClassCastException.
   */
  override fun onBindViewHolder(holder: CommentsViewHolder, position: Int) {
    when (holder) {
      is CommentsViewHolder.CommentViewHolder      -> holder.bind(getItem(position) as ItemProps.CommentItem)
      is CommentsViewHolder.CommentReplyViewHolder -> holder.bind(getItem(position) as ItemProps.CommentReplyItem)
      is CommentsViewHolder.ViewMoreViewHolder     -> holder.bind(getItem(position) as ItemProps.ViewMoreItem)
      else                                         -> throw IllegalStateException("Didn't expect another view holder type")
    }
  }

  open class CommentsViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    class CommentViewHolder(
      private val view: View,
      private val replyActionForMention: ((userMention: UserMentionProps, pos: Int) -> Unit)?
    ) :
      CommentsViewHolder(view) {
      fun bind(props: ItemProps.CommentItem) {
        // adapterPosition is read when the mention is tapped, not at bind time. The callback
        // therefore gets the row's current position, or RecyclerView.NO_POSITION if the row was
        // removed.
        view.commentView.render(props.data) {
          replyActionForMention?.invoke(it, adapterPosition)
        }
      }
    }

    class CommentReplyViewHolder(
      val view: View,
      private val replyActionForMention: ((userMention: UserMentionProps, pos: Int) -> Unit)?
    ) :
      CommentsViewHolder(view) {
      fun bind(props: ItemProps.CommentReplyItem) {
        view.commentView.render(props.data) {
          replyActionForMention?.invoke(it, adapterPosition)
        }
      }
    }

    class ViewMoreViewHolder(val view: View) : CommentsViewHolder(view) {
      fun bind(props: ItemProps.ViewMoreItem) {
        // Hands the item's viewMore value to the click extension on the viewMore view, so each
        // rebind replaces the previous handler.
        view.viewMore.click(props.viewMore)
      }
    }
  }
}

/**
 * The first lambda treats two items as the same entry only when they share a subtype. Comments and
 * replies must also have equal data.id, while any two view-more items match. A comment and a reply
 * with the same id therefore count as different entries.
 */
val commentsDiffer: DiffUtil.ItemCallback<CommentsProps.ItemProps> =
    buildDiffer({ oldItem, newItem ->
        when {
            oldItem is CommentsProps.ItemProps.CommentItem &&
                    newItem is CommentsProps.ItemProps.CommentItem -> {
                oldItem.data.id == newItem.data.id
            }
            oldItem is CommentsProps.ItemProps.CommentReplyItem &&
                    newItem is CommentsProps.ItemProps.CommentReplyItem -> {
                oldItem.data.id == newItem.data.id
            }
            oldItem is CommentsProps.ItemProps.ViewMoreItem &&
                    newItem is CommentsProps.ItemProps.ViewMoreItem -> {
                true
            }
            else -> false
        }
    }, { oldItem, newItem ->
        when {
            // featuredReactions are compared by reference with ===, at indexes 0 to 2.
            // Equal-looking but distinct objects count as changed and cause a rebind. Each list
            // needs at least three entries, or indexing throws.
            oldItem is CommentsProps.ItemProps.CommentItem &&
                    newItem is CommentsProps.ItemProps.CommentItem -> {
                oldItem.data.comment == newItem.data.comment &&
                        oldItem.data.avatar == newItem.data.avatar &&
                        oldItem.data.name == newItem.data.name &&
                        oldItem.data.time == newItem.data.time &&
                        oldItem.data.reactionData.usersReactedAmount == newItem.data.reactionData.usersReactedAmount &&
                        oldItem.data.reactionData.featuredReactions[0] === newItem.data.reactionData.featuredReactions[0] &&
                        oldItem.data.reactionData.featuredReactions[1] === newItem.data.reactionData.featuredReactions[1] &&
                        oldItem.data.reactionData.featuredReactions[2] === newItem.data.reactionData.featuredReactions[2] &&
                        oldItem.data.reactionData.reaction == newItem.data.reactionData.reaction
            }
            // Same field checks as the comment branch, applied to reply items.
            oldItem is CommentsProps.ItemProps.CommentReplyItem &&
                    newItem is CommentsProps.ItemProps.CommentReplyItem -> {
                oldItem.data.comment == newItem.data.comment &&
                        oldItem.data.avatar == newItem.data.avatar &&
                        oldItem.data.name == newItem.data.name &&
                        oldItem.data.time == newItem.data.time &&
                        oldItem.data.reactionData.usersReactedAmount == newItem.data.reactionData.usersReactedAmount &&
                        oldItem.data.reactionData.featuredReactions[0] === newItem.data.reactionData.featuredReactions[0] &&
                        oldItem.data.reactionData.featuredReactions[1] === newItem.data.reactionData.featuredReactions[1] &&
                        oldItem.data.reactionData.featuredReactions[2] === newItem.data.reactionData.featuredReactions[2] &&
                        oldItem.data.reactionData.reaction == newItem.data.reactionData.reaction
            }
            // View-more rows always report unchanged content, so the diff never rebinds them. New
            // click handlers reach them only through a fresh onBindViewHolder.
            oldItem is CommentsProps.ItemProps.ViewMoreItem &&
                    newItem is CommentsProps.ItemProps.ViewMoreItem -> {
                true
            }
            else -> false
        }
    })
