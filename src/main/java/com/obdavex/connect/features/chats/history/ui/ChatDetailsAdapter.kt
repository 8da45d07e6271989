/*
 * Shows a paged chat history in a RecyclerView, where each item is one of three kinds: a message
 * the user sent, a message from someone else, or a date header. getItemViewType maps each item's
 * class to an integer, onCreateViewHolder inflates the matching layout and holder for that
 * integer, and onBindViewHolder casts both holder and item back to that same kind before binding.
 * The shared base holder picks bubble backgrounds and vertical padding from each message's
 * MessageViewType, so runs of messages can be drawn as one group. A long press on message text
 * marks the bubble as activated and passes the item and its adapter position to the longClick
 * command supplied by the caller.
 */
package com.obdavex.connect.features.chats.history.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.connect.R
import com.obdavex.connect.features.chats.history.ui.ChatHistoryProps.MessageTypeProps
import com.obdavex.connect.features.chats.history.ui.ChatHistoryProps.MessageTypeProps.CompanionMessageProps
import com.obdavex.connect.features.chats.history.ui.ChatHistoryProps.MessageTypeProps.DateHeader
import com.obdavex.connect.features.chats.history.ui.ChatHistoryProps.MessageTypeProps.MessageViewType
import com.obdavex.connect.features.chats.history.ui.ChatHistoryProps.MessageTypeProps.MessageViewType.AT_BOTTOM
import com.obdavex.connect.features.chats.history.ui.ChatHistoryProps.MessageTypeProps.MessageViewType.IN_MIDDLE
import com.obdavex.connect.features.chats.history.ui.ChatHistoryProps.MessageTypeProps.MessageViewType.ON_TOP
import com.obdavex.connect.features.chats.history.ui.ChatHistoryProps.MessageTypeProps.MessageViewType.SINGLE
import com.obdavex.connect.features.chats.history.ui.ChatHistoryProps.MessageTypeProps.MyMessageProps
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.extensions.dpToPx
import com.obdavex.connect.utils.extensions.inflate
import com.obdavex.connect.utils.extensions.linkify
import com.obdavex.connect.utils.extensions.loadCircularImage
import com.obdavex.connect.utils.extensions.loadImage
import com.obdavex.connect.utils.extensions.openLinkInBrowser
import com.obdavex.connect.utils.extensions.setTextWithPrefetch
import com.obdavex.connect.utils.extensions.visibleIf
import com.obdavex.connect.utils.extensions.click

/**
 * Receives items from the paging library through the diff callback given to the base class;
 * longClick is shared by both message holders created here, and date headers never invoke it.
 */
class ChatDetailsAdapter(
    val longClick: CommandWith<Pair<MessageTypeProps, Int>>
) : PagedListAdapter<MessageTypeProps, ChatDetailsAdapter.MessageViewHolder>(MESSAGE_CALLBACK) {

    private val MY_MESSAGE = 1 // To differ between my messages and companion messages
    private val COMPANION_MESSAGE = 2 // To differ between my messages and companion messages
    private val DATE_HEADER = 3 // To differ between date headers and other messages

    /**
     * Each item class gets its own integer, so RecyclerView keeps a separate recycle pool per kind
     * and reuses a holder only for items of the same kind, which is what lets the casts in
     * onBindViewHolder hold.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is MyMessageProps -> MY_MESSAGE
            is CompanionMessageProps -> COMPANION_MESSAGE
            is DateHeader -> DATE_HEADER
            // getItem returns null for a position whose page is not loaded yet when the paged list
            // uses placeholders; this adapter fails at once there instead of drawing an empty row,
            // so it expects lists without placeholders.
            null -> throw IllegalStateException("Dind't expect null type on chats adapter")
        }
    }

    /**
     * viewType comes from getItemViewType, so only the three constants reach here in practice; the
     * same longClick instance is handed to both message holders.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        return when (viewType) {
            MY_MESSAGE -> MessageViewHolder.MyMessageViewHolder(parent.inflate(R.layout.view_my_message_item), longClick)
            COMPANION_MESSAGE -> MessageViewHolder.CompanionMessageViewHolder(
                parent.inflate(R.layout.view_companion_message_item),
                longClick
            )
            DATE_HEADER -> MessageViewHolder.DateHeaderViewHolder(parent.inflate(R.layout.view_date_header_item))
            else -> throw IllegalStateException("")
        }
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        // Computes the type again from the item at this position rather than from the holder's
        // class; the casts below succeed because RecyclerView binds a holder only to positions
        // whose type matches the one it was created for.
        when (getItemViewType(position)) {
            MY_MESSAGE -> {
                val myViewHolder = holder as MessageViewHolder.MyMessageViewHolder
                myViewHolder.bind(getItem(position) as MyMessageProps)
            }
            COMPANION_MESSAGE -> {
                val companionViewHolder = holder as MessageViewHolder.CompanionMessageViewHolder
                companionViewHolder.bind(getItem(position) as CompanionMessageProps)
            }
            DATE_HEADER -> {
                val dateHeaderViewHolder = holder as MessageViewHolder.DateHeaderViewHolder
                dateHeaderViewHolder.bind(getItem(position) as DateHeader)
            }
        }
    }

    /**
     * Base for all three holders; its helpers take the item itself so one method serves both own
     * and companion messages, choosing drawables or padding by the item's class and its
     * MessageViewType.
     */
    open class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Own and companion bubbles use separate drawable sets with four shapes each, one per
         * MessageViewType; a DateHeader falls into the empty branch and keeps whatever background
         * its layout defines.
         */
        fun setRoundCorners(message: View, messageProps: MessageTypeProps) {
            when (messageProps) {
                is MyMessageProps -> {
                    message.setBackgroundResource(
                        when (messageProps.messageViewType) {
                            SINGLE -> R.drawable.my_message_single_type
                            ON_TOP -> R.drawable.my_message_top_type
                            IN_MIDDLE -> R.drawable.my_message_middle_type
                            AT_BOTTOM -> R.drawable.my_message_bottom_type
                        }
                    )
                }
                is CompanionMessageProps -> message.setBackgroundResource(
                    when (messageProps.messageViewType) {
                        SINGLE -> R.drawable.companion_message_single_type
                        ON_TOP -> R.drawable.companion_message_top_type
                        IN_MIDDLE -> R.drawable.companion_message_middle_type
                        AT_BOTTOM -> R.drawable.companion_message_bottom_type
                    }
                )
                else -> {}
            }
        }

        /**
         * Same selection as setRoundCorners but from the link preview drawables, so the preview
         * box takes the same group position shape as the bubble it belongs to.
         */
        fun setPreviewRoundCorners(message: View, messageProps: MessageTypeProps) {
            when (messageProps) {
                is MyMessageProps -> message.setBackgroundResource(
                    when (messageProps.messageViewType) {
                        SINGLE -> R.drawable.my_link_preview_bg_single_type
                        ON_TOP -> R.drawable.my_link_preview_bg_top_type
                        IN_MIDDLE -> R.drawable.my_link_preview_bg_middle_type
                        AT_BOTTOM -> R.drawable.my_link_preview_bg_bottom_type
                    }
                )
                is CompanionMessageProps -> message.setBackgroundResource(
                    when (messageProps.messageViewType) {
                        SINGLE -> R.drawable.companion_link_preview_bg_single_type
                        ON_TOP -> R.drawable.companion_link_preview_bg_top_type
                        IN_MIDDLE -> R.drawable.companion_link_preview_bg_middle_type
                        AT_BOTTOM -> R.drawable.companion_link_preview_bg_bottom_type
                    }
                )
                else -> {}
            }
        }

        /**
         * Date headers get 22dp above and 6dp below, more space above than any message gets, which
         * sets them apart from the group before them.
         */
        fun setMessagePadding(view: View, messageProps: MessageTypeProps) {
            when (messageProps) {
                is MyMessageProps -> setProperPadding(view, messageProps.messageViewType, true)
                is CompanionMessageProps ->
                    setProperPadding(view, messageProps.messageViewType, false)
                is DateHeader ->
                    view.setPadding(
                        0, view.context.dpToPx(22), 0, view.context.dpToPx(6)
                    )
            }
        }

        /**
         * The horizontal inset is 50dp on the left for own messages and on the right for others,
         * pushing the bubbles to opposite sides. Vertical padding is 6dp at a group's outer edges
         * and 1dp inside it: for three messages ON_TOP, IN_MIDDLE, AT_BOTTOM the tops are 6, 1, 1
         * and the bottoms 1, 1, 6, so neighbours sit 2dp apart while the group stays 6dp away from
         * anything else.
         */
        private fun setProperPadding(
            view: View,
            messageViewType: MessageViewType,
            isMine: Boolean
        ) {
            val leftPadding = if (isMine) view.context.dpToPx(50) else 0
            val rightPadding = if (isMine.not()) view.context.dpToPx(50) else 0
            when (messageViewType) {
                SINGLE -> view.setPadding(
                    leftPadding,
                    view.context.dpToPx(6), // 6 means 6dp
                    rightPadding,
                    view.context.dpToPx(6)
                )
                ON_TOP -> view.setPadding(
                    leftPadding,
                    view.context.dpToPx(6),
                    rightPadding,
                    view.context.dpToPx(1)
                )
                IN_MIDDLE -> view.setPadding(
                    leftPadding,
                    view.context.dpToPx(1),
                    rightPadding,
                    view.context.dpToPx(1)
                )
                AT_BOTTOM -> view.setPadding(
                    leftPadding,
                    view.context.dpToPx(1),
                    rightPadding,
                    view.context.dpToPx(6)
                )
            }
        }

        class MyMessageViewHolder(
            private val view: View,
            private val longClick: CommandWith<Pair<MessageTypeProps, Int>>
        ) :
            MessageViewHolder(view) {

            /**
             * Each view is looked up and each property set again on every bind, because the holder
             * may be recycled from another message; visibility is set in both directions so a
             * preview from an earlier message does not stay on screen.
             */
            fun bind(item: MyMessageProps) {
                val myMessageRootLayout = view.findViewById<FrameLayout>(R.id.myMessageRootLayout)
                setMessagePadding(myMessageRootLayout, item)

                val myMessageText = view.findViewById<AppCompatTextView>(R.id.message)
                myMessageText.setTextWithPrefetch(item.text)

                val myMessageItemLayout = view.findViewById<LinearLayout>(R.id.myMessageItemLayout)
                setRoundCorners(myMessageItemLayout, item)

                myMessageText.linkify()
                val linkPreviewRoot =
                    view.findViewById<LinearLayout>(R.id.myMessageLinkPreviewContainer)
                val linkPreview = item.linkPreview
                // The preview container is shown only when the message carries a preview; the
                // image, title and description inside it are filled only in that case, in the
                // block below.
                linkPreviewRoot visibleIf (linkPreview != null)
                // The URL is read from item when the tap happens, and the browser is opened only
                // when the view's context is an Activity; under any other context the tap does
                // nothing.
                linkPreviewRoot click {
                    val activity = view.context as? Activity
                    activity?.let {
                        it.openLinkInBrowser(item.linkPreview?.url)
                    }
                }

                linkPreview?.let { preview ->
                    val image = view.findViewById<ImageView>(R.id.myMessageLinkImageView)
                    image visibleIf (preview.image != null)
                    image.loadImage(preview.image)

                    val title = view.findViewById<AppCompatTextView>(R.id.myMessageLinkPreviewTitle)
                    title visibleIf (preview.title != null)
                    title.setTextWithPrefetch(preview.title)

                    val description =
                        view.findViewById<AppCompatTextView>(R.id.myMessageLinkPreviewDescription)
                    description visibleIf (preview.description != null)
                    description.setTextWithPrefetch(preview.description)
                    setPreviewRoundCorners(linkPreviewRoot, item)
                }

                // Clears the activated state that an earlier long press may have set, since a
                // recycled holder would otherwise show the old highlight on a new message.
                myMessageItemLayout.isActivated = false
                view.findViewById<AppCompatTextView>(R.id.message).setOnLongClickListener {
                    myMessageItemLayout.isActivated = true
                    // adapterPosition is read at press time, so it reflects moves since binding;
                    // RecyclerView reports NO_POSITION (-1) when the holder has no current
                    // position. Returning true consumes the press, so no ordinary click follows
                    // it.
                    longClick(Pair(item, this@MyMessageViewHolder.adapterPosition))
                    true
                }
            }
        }

        class CompanionMessageViewHolder(
            private val view: View,
            private val longClick: CommandWith<Pair<MessageTypeProps, Int>>
        ) :
            MessageViewHolder(view) {

            /**
             * Repeats the padding, background, preview and long press handling of
             * MyMessageViewHolder with the companion view ids, and adds an optional author name
             * and avatar.
             */
            fun bind(item: CompanionMessageProps) {
                val author = item.author

                val authorUsername = view.findViewById<AppCompatTextView>(R.id.username)
                // Name and avatar are filled only when an author is present; the visibility calls
                // after this block hide both views when it is absent. ic_user_placeholder is
                // passed to loadCircularImage together with the avatar.
                author?.let {
                    authorUsername.setTextWithPrefetch(it.name)
                    val chatImage = view.findViewById<ImageView>(R.id.chatImage)
                    chatImage.loadCircularImage(it.avatar, R.drawable.ic_user_placeholder)
                }
                authorUsername visibleIf (author != null)
                val chatImage = view.findViewById<ImageView>(R.id.chatImage)
                chatImage visibleIf (author != null)
                // The avatar's tap action comes from the author, so with no author the value
                // handed to click is null.
                chatImage click (author?.openProfile)

                val companionMessageRootLayout =
                    view.findViewById<FrameLayout>(R.id.companionRootLayout)
                setMessagePadding(companionMessageRootLayout, item)

                val companionMessage = view.findViewById<AppCompatTextView>(R.id.companionMessage)
                companionMessage.setTextWithPrefetch(item.text)

                companionMessage.linkify()

                val companionMessageItemLayout =
                    view.findViewById<LinearLayout>(R.id.companionItemLayout)
                setRoundCorners(companionMessageItemLayout, item)

                val linkPreviewRoot =
                    view.findViewById<LinearLayout>(R.id.companionLinkPreviewContainer)
                val linkPreview = item.linkPreview
                linkPreviewRoot visibleIf (linkPreview != null)
                linkPreviewRoot click {
                    val activity = view.context as? Activity
                    activity?.let {
                        it.openLinkInBrowser(item.linkPreview?.url)
                    }
                }

                linkPreview?.let { preview ->
                    val image = view.findViewById<ImageView>(R.id.companionLinkImageView)
                    image visibleIf (preview.image != null)
                    image.loadImage(preview.image)

                    val title = view.findViewById<AppCompatTextView>(R.id.companionLinkPreviewTitle)
                    title visibleIf (preview.title != null)
                    title.setTextWithPrefetch(preview.title)

                    val description =
                        view.findViewById<AppCompatTextView>(R.id.companionLinkPreviewDescription)
                    description visibleIf (preview.description != null)
                    description.setTextWithPrefetch(preview.description)
                    setPreviewRoundCorners(linkPreviewRoot, item)
                }

                // Same as in MyMessageViewHolder: clears the highlight that the long press below
                // sets, before a new one can be made.
                companionMessageItemLayout.isActivated = false
                view.findViewById<AppCompatTextView>(R.id.companionMessage).setOnLongClickListener {
                    companionMessageItemLayout.isActivated = true
                    longClick(Pair(item, this@CompanionMessageViewHolder.adapterPosition))
                    true
                }
            }
        }

        /**
         * Date headers have no long press and no bubble background from the base helpers; only
         * their padding and date text are set.
         */
        class DateHeaderViewHolder(private val view: View) : MessageViewHolder(view) {

            fun bind(item: DateHeader) {
                val dateHeaderItemLayout = view.findViewById<FrameLayout>(R.id.dateHeaderItemLayout)
                setMessagePadding(dateHeaderItemLayout, item)

                val date = view.findViewById<AppCompatTextView>(R.id.messageDate)
                date.setTextWithPrefetch(item.date)
            }
        }
    }
}
