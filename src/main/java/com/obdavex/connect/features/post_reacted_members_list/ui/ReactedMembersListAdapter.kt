/*
 * Shows members who reacted as RecyclerView rows with avatar, reaction icon and name. The
 * ListAdapter diffs each submitted list with REACTED_MEMBERS_DIFF_CALLBACK. It creates one holder
 * per inflated row layout and hands the item at each position to that holder's bind.
 */
package com.obdavex.connect.features.post_reacted_members_list.ui

import android.view.ViewGroup
import android.view.View

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.obdavex.connect.R
import com.obdavex.connect.features.reacted_members.graph.Reaction
import com.obdavex.connect.utils.extensions.buildDiffer
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.inflate
import com.obdavex.connect.utils.extensions.loadCircularImage
import com.obdavex.connect.utils.extensions.setTextWithPrefetch

import kotlinx.android.synthetic.main.view_reacted_user_item.view.*

class ReactedMembersListAdapter :
    ListAdapter<ReactedMembersListProps.ReactedMemberPropsItem, ReactedMembersListAdapter.ReactedUserItemViewHolder>(
        REACTED_MEMBERS_DIFF_CALLBACK
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReactedUserItemViewHolder =
        ReactedUserItemViewHolder(parent.inflate(R.layout.view_reacted_user_item))

    override fun onBindViewHolder(holder: ReactedUserItemViewHolder, position: Int) =
        holder.bind(getItem(position))

    // Holds the inflated row and reads its child views through the synthetic view.<id> accessors
    // on each bind.
    class ReactedUserItemViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        // Every field is set on each bind, since recycled views keep whatever the previous item
        // left in them.
        fun bind(member: ReactedMembersListProps.ReactedMemberPropsItem) {
            // The whole row, not just the avatar or name, runs openProfile on tap.
            view.reactedUserItemLayout.click(member.openProfile)
            view.chatImage.loadCircularImage(
                url = member.avatar,
                placeholder = R.drawable.ic_user_placeholder
            )
            // The when is an expression and must cover every Reaction value, so a new value fails
            // to compile until it gets an icon here.
            view.reaction.setImageResource(
                when (member.reaction) {
                    Reaction.LIKE -> R.drawable.ic_like_solid_small
                    Reaction.LOVE -> R.drawable.ic_emo_love_small
                    Reaction.SAD -> R.drawable.ic_emo_sad_small
                    Reaction.LAUGH -> R.drawable.ic_emo_laugh_small
                    Reaction.HUG -> R.drawable.ic_emo_hug_small
                }
            )
            view.username.setTextWithPrefetch(member.fullName)
        }
    }
}

/**
 * Rows match by member id; a changed reaction, avatar or name causes a rebind.
 */
internal val REACTED_MEMBERS_DIFF_CALLBACK: DiffUtil.ItemCallback<ReactedMembersListProps.ReactedMemberPropsItem> =
    buildDiffer(
        { old, new -> old.id == new.id },
        { old, new ->
            old.reaction == new.reaction
                && old.avatar == new.avatar
                && old.fullName == new.fullName
        }
    )
