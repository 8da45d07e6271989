/*
 * Shows a paged list of telegram members in a RecyclerView behind one fixed header row at position
 * 0. An AsyncPagedListDiffer holds the paged data and computes diffs off the main thread using the
 * id-and-content callback below. Its update notifications are shifted by one before they reach
 * AdapterListUpdateCallback, so adapter positions always stay one ahead of differ positions. Item
 * count, view type and binding all depend on that offset: position 0 is the header, and position n
 * binds differ item n-1.
 */
package com.obdavex.connect.features.telegram.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.AsyncPagedListDiffer
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.connect.R
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.inflate
import com.obdavex.connect.utils.extensions.loadCircularImage
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.visibleIf

/**
 * Items match by id. Contents compare avatar, name, jobDescription and isFriend, so a change limited
 * to the click actions does not by itself produce a change notification.
 */
@Suppress("TooGenericExceptionThrown")
private val TELEGRAM_MEMBERS_DIFF_CALLBACK =
        object : DiffUtil.ItemCallback<TelegramProps.TelegramPropsState.Connected.TelegramMember>() {

            override fun areItemsTheSame(
                oldItem: TelegramProps.TelegramPropsState.Connected.TelegramMember,
                newItem: TelegramProps.TelegramPropsState.Connected.TelegramMember
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: TelegramProps.TelegramPropsState.Connected.TelegramMember,
                newItem: TelegramProps.TelegramPropsState.Connected.TelegramMember
            ): Boolean {
                return oldItem.avatar == newItem.avatar &&
                        oldItem.name == newItem.name &&
                        oldItem.jobDescription == newItem.jobDescription &&
                        oldItem.isFriend == newItem.isFriend
            }
        }

/**
 * [TelegramMembersAdapter] presents contents of the paged list.
 * Warning, adapter inserts first item at the beginning by adding +1 to the result of differ layout
 * positions.
 */
class TelegramMembersAdapter : RecyclerView.Adapter<TelegramMembersAdapter.TelegramViewHolder>() {

    /**
     * Receives the already shifted notifications from the differ's ListUpdateCallback and applies
     * them to this adapter.
     */
    private val adapterCallback = AdapterListUpdateCallback(this)

    open class TelegramViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        class HeaderViewHolder(val view: View) : TelegramViewHolder(view) {
        }

        class MemberViewHolder(val view: View) : TelegramViewHolder(view) {

            /**
             * Sets every field on each call because the holder is reused for different members; a
             * tap on the whole row runs message, while a tap on the avatar runs open.
             */
            fun bind(props: TelegramProps.TelegramPropsState.Connected.TelegramMember) {

                view.click(props.message)

                view.findViewById<TextView>(R.id.name).setTextIfChanged(props.name)
                view.findViewById<TextView>(R.id.position)
                    .setTextIfChanged(props.jobDescription)
                view.findViewById<ImageView>(R.id.avatar)
                    .loadCircularImage(props.avatar, R.drawable.ic_user_placeholder)
                view.findViewById<ImageView>(R.id.avatar).click(props.open)
                view.findViewById<ImageView>(R.id.friendImage).visibleIf(props.isFriend)
            }
        }
    }

    /**
     * viewType comes from getItemViewType, so only HEADER and MEMBER are expected, and any other
     * value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TelegramViewHolder {
        return when (viewType) {
            HEADER -> TelegramViewHolder.HeaderViewHolder(
                    parent.inflate(
                            R.layout.view_telegram_header
                    )
            )
            MEMBER -> TelegramViewHolder.MemberViewHolder(
                    parent.inflate(
                            R.layout.view_telegram_list_item
                    )
            )
            else -> throw IllegalStateException("Wrong item type for telegram adapter")
        }
    }

    /**
     * The +1 reserves the header, so with an empty or not yet submitted list the count is 1 and
     * only the header shows.
     */
    override fun getItemCount() = differ.itemCount + 1

    override fun getItemViewType(position: Int) = if (position == 0) {
        HEADER
    } else {
        MEMBER
    }

    /**
     * The header needs no binding. For a member, adapter position 3 reads differ item 2, and the
     * !! throws if the differ returns null for that index.
     */
    override fun onBindViewHolder(holder: TelegramViewHolder, position: Int) {
        when (getItemViewType(position)) {
            HEADER -> {
            }
            MEMBER -> {
                (holder as TelegramViewHolder.MemberViewHolder)
                    .bind(differ.getItem(position - 1)!!)
            }
        }
    }

    /**
     * Public so code outside the adapter can reach the differ; each of its four callbacks adds 1
     * to the positions it passes on, so a differ insert at 0 lands at adapter position 1, under
     * the header.
     */
    val differ: AsyncPagedListDiffer<TelegramProps.TelegramPropsState.Connected.TelegramMember> =
            AsyncPagedListDiffer(object : ListUpdateCallback {
                override fun onChanged(position: Int, count: Int, payload: Any?) {
                    adapterCallback.onChanged(position + 1, count, payload)
                }

                override fun onMoved(fromPosition: Int, toPosition: Int) {
                    // Both ends of a move are shifted, for example a differ move 0→4 becomes
                    // adapter move 1→5.
                    adapterCallback.onMoved(fromPosition + 1, toPosition + 1)
                }

                override fun onInserted(position: Int, count: Int) {
                    adapterCallback.onInserted(position + 1, count)
                }

                override fun onRemoved(position: Int, count: Int) {
                    adapterCallback.onRemoved(position + 1, count)
                }
            }, AsyncDifferConfig.Builder(TELEGRAM_MEMBERS_DIFF_CALLBACK).build()
            )
}

/**
 * View type ids used by getItemViewType and onCreateViewHolder; the two values only need to differ
 * from each other for the when branches to pick the right layout.
 */
val HEADER = 0
val MEMBER = 1
