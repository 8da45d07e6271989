/*
 * Drives a chat history screen from an injected LiveData of ChatHistoryProps: each non-null
 * emission re-renders the header, input, send button, block state and which of the empty, loading
 * or list views shows. Messages reach the RecyclerView through a PageKeyedDataSource that reads
 * the current props' items, so new props invalidate the source and the paged list rebuilds from
 * them. The adapter and paged list are created once per view, on the first props, and onResume
 * refreshes only after that has happened. Long-pressing a message opens a bottom sheet to copy it
 * or, for the user's own messages, confirm removal. onDestroyView detaches the text listener, the
 * insert observer and the adapter so the next view starts fresh.
 */
package com.obdavex.connect.features.chats.history.ui

import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFragment
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.copyToClipboard
import com.obdavex.connect.utils.extensions.createChangeListener
import com.obdavex.connect.utils.extensions.hideKeyboard
import com.obdavex.connect.utils.extensions.loadCircularImage
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.setTextWithPrefetch
import com.obdavex.connect.utils.extensions.visibleIf
import com.obdavex.connect.utils.popup.DialogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kodein.di.generic.instance

class ChatHistoryFragment : BaseFragment() {

    /**
     * Injected from the DI container; it carries the whole screen state, including the callbacks
     * the views invoke.
     */
    private val props: LiveData<ChatHistoryProps> by instance()
    /**
     * Assigned only in setAdapterIfNull, so onResume checks isInitialized because it can run
     * before the first props arrive.
     */
    private lateinit var pagedList: LiveData<PagedList<ChatHistoryProps.MessageTypeProps>>
    /**
     * Pages of 10 without placeholders; loadInitial still hands over every current item whatever
     * the size hint.
     */
    private val pageConfig: PagedList.Config = PagedList.Config.Builder()
        .setInitialLoadSizeHint(10)
        .setPageSize(10)
        .setEnablePlaceholders(false)
        .build()
    /**
     * Held so render attaches the watcher only once per view and onDestroyView can remove it.
     */
    private var messageChangedListener: TextWatcher? = null
    /**
     * Held because the adapter is a fragment field that outlives the view, so the observer must be
     * unregistered in onDestroyView.
     */
    private var insertObserver: RecyclerView.AdapterDataObserver? = null

    /**
     * Built once per fragment and reused for every long-click, so its click and dismiss listeners
     * are replaced on each use; no dim and no window animations.
     */
    val bottomSheetDialog by lazy {
        val view: View = layoutInflater.inflate(R.layout.chat_details_bottom_sheet, null)
        BottomSheetDialog(requireContext()).apply {
            setContentView(view)
            window?.setDimAmount(0f)
            window?.setWindowAnimations(0)
            setDismissWithAnimation(true)
        }
    }

    /**
     * Long-clicks on items come back to onListItemLongClicked as a message and its position.
     */
    val adapter: ChatDetailsAdapter by lazy {
        ChatDetailsAdapter(CommandWith(::onListItemLongClicked))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return doInflate(inflater, container, R.layout.fragment_chat_history)
    }

    // Pages come from the current props; loading further pages only asks for more messages,
    // the data source is invalidated once the new props arrive.
    private val dataSourceFactory: DataSource.Factory<String, ChatHistoryProps.MessageTypeProps> =
        object : DataSource.Factory<String, ChatHistoryProps.MessageTypeProps>() {
            override fun create() = object : PageKeyedDataSource<String, ChatHistoryProps.MessageTypeProps>() {
                override fun loadInitial(params: LoadInitialParams<String>, callback: LoadInitialCallback<String, ChatHistoryProps.MessageTypeProps>) {
                    // All items of the current props, or an empty list when props or items are
                    // null; a null previous key rules out loadBefore, while the next key "" lets
                    // the list call loadAfter at its end.
                    val list = props.value?.messages?.let { it.items() } ?: listOf()
                    callback.onResult(list, null, "")
                }

                override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<String, ChatHistoryProps.MessageTypeProps>) {
                    // The callback is left uncalled; the messages that loadMore yields arrive as
                    // new props, which invalidate this source so loadInitial runs again.
                    props.value?.messages?.let { it.loadMore() }?.invoke()
                }

                // Never reached, since loadInitial supplies no previous key.
                override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<String, ChatHistoryProps.MessageTypeProps>) {}
            }
        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observed with the view's lifecycle, so emissions stop at onDestroyView and requireView
        // is valid inside the observer.
        props.observe(
            viewLifecycleOwner,
            Observer { props ->
                if (props != null) {
                    render(props)
                    // Ensures pagedList exists before it is invalidated below; on the first
                    // emission the fresh list loads the current items itself.
                    setAdapterIfNull()
                    // Invalidation happens only when items() yields a list.
                    props.messages.items()?.let {
                        pagedList.value?.dataSource?.invalidate()
                    }
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun render(props: ChatHistoryProps) {
        // Invoked on every render when present, so each props update marks the chat read again.
        props.markAsRead?.invoke()
        requireView().findViewById<ImageButton>(R.id.backArrowImageView).click(props.back)
        requireView().findViewById<AppCompatTextView>(R.id.chatUsernameTextView).setTextWithPrefetch(props.chatName)
        requireView().findViewById<AppCompatTextView>(R.id.participantsCount).visibleIf(props.participantsCount != null)
        // When participantsCount is null the text is still formatted, but the view was just
        // hidden.
        requireView().findViewById<AppCompatTextView>(R.id.participantsCount).setTextWithPrefetch(
            getString(
                R.string.messaging_group_chat_participants_count,
                props.participantsCount?.toString()
            )
        )
        requireView().findViewById<EditText>(R.id.message_edit_text).setTextIfChanged(props.currentMessage)
        if (messageChangedListener == null) {
            messageChangedListener = createChangeListener(props.messageChanged)
            requireView().findViewById<EditText>(R.id.message_edit_text).addTextChangedListener(messageChangedListener)
        }
        // With no sendMessage action the button is disabled as well as given a null click.
        requireView().findViewById<ImageButton>(R.id.send_message_button).isEnabled = props.sendMessage != null
        requireView().findViewById<ImageButton>(R.id.send_message_button).click(props.sendMessage)
        // Exactly one of these three views shows for Empty, Loaded or Loading; any other state
        // hides all three.
        requireView().findViewById<ImageView>(R.id.emptyImage).visibleIf(props.messages is ChatHistoryProps.ChatMessagesProps.Empty)
        requireView().findViewById<RecyclerView>(R.id.messagesList).visibleIf(props.messages is ChatHistoryProps.ChatMessagesProps.Loaded)
        requireView().findViewById<FrameLayout>(R.id.loading_view).visibleIf(props.messages is ChatHistoryProps.ChatMessagesProps.Loading)
        // Falls back to the group placeholder for group chats and the user placeholder otherwise.
        requireView().findViewById<ImageView>(R.id.chatUserImageView)
            .loadCircularImage(
                props.memberImageUrl,
                props.type.takeIf { it is ChatHistoryProps.ChatTypeProps.Group }
                    ?.let { R.drawable.ic_group_chat_placeholder } ?: R.drawable.ic_user_placeholder
            )
        when (props.type) {
            is ChatHistoryProps.ChatTypeProps.Single -> {
                // INVISIBLE rather than GONE keeps the group's space in the layout when the action
                // is not Block.
                requireView().findViewById<Group>(R.id.group).visibility =
                    when (props.type.blockUnblock) {
                        is ChatHistoryProps.BlockUnblockAction.Block -> View.VISIBLE
                        else -> View.INVISIBLE
                    }
                requireView().findViewById<MaterialButton>(R.id.unblockButton).visibleIf(props.type.blockUnblock is ChatHistoryProps.BlockUnblockAction.Unblock)
                requireView().findViewById<MaterialButton>(R.id.unblockButton).click(props.type.blockUnblock.action)
                requireView().findViewById<ImageView>(R.id.heart).visibleIf(props.type.isFriend)
                requireView().findViewById<AppCompatTextView>(R.id.userStatus).setTextWithPrefetch(props.type.memberStatus)
                requireView().findViewById<AppCompatTextView>(R.id.userStatus).visibleIf(props.type.memberStatus != null)
            }
            is ChatHistoryProps.ChatTypeProps.Group -> {
                // Group chats open group info from either the name or the avatar.
                requireView().findViewById<AppCompatTextView>(R.id.chatUsernameTextView).click(props.type.openGroupInfo)
                requireView().findViewById<ImageView>(R.id.chatUserImageView).click(props.type.openGroupInfo)
                // The Group view is left untouched here; only the unblock button and heart are
                // hidden.
                requireView().findViewById<MaterialButton>(R.id.unblockButton).visibleIf(false)
                requireView().findViewById<ImageView>(R.id.heart).visibleIf(false)
            }
            else -> {}
        }
    }

    override fun onResume() {
        if (::pagedList.isInitialized) {
            // Rebuilds pages from the latest props after returning to the screen.
            pagedList.value?.dataSource?.invalidate()
            props.value?.markAsRead?.invoke()
        }
        super.onResume()
    }

    private fun setAdapterIfNull() {
        // Adapter null means a new view: the first emission after onCreateView or after
        // onDestroyView cleared it; later emissions skip this block.
        if (requireView().findViewById<RecyclerView>(R.id.messagesList).adapter == null) {
            insertObserver = object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    // Inserts at position 0 scroll back to the start so the list stays at that end
                    // as items are prepended.
                    if (positionStart == 0) {
                        requireView().findViewById<RecyclerView>(R.id.messagesList)?.scrollToPosition(0)
                    }
                }
            }.also { adapter.registerAdapterDataObserver(it) }
            requireView().findViewById<RecyclerView>(R.id.messagesList).adapter = adapter
            // A new LiveData per view, observed with the view lifecycle so it stops with the view.
            pagedList = LivePagedListBuilder(dataSourceFactory, pageConfig).build()
            pagedList.observe(viewLifecycleOwner) { list ->
                (requireView().findViewById<RecyclerView>(R.id.messagesList).adapter as ChatDetailsAdapter).submitList(list)
            }
        }
    }

    fun onListItemLongClicked(pair: Pair<ChatHistoryProps.MessageTypeProps, Int>) {
        val messageProps = pair.first
        val itemPosition = pair.second
        val isMyMessage = messageProps is ChatHistoryProps.MessageTypeProps.MyMessageProps
        // The confirm dialog is built only for the user's own messages, before the sheet is shown.
        val dialog = if (isMyMessage) {
            DialogUtils.createTitleMessageYesNoDialog(
                context = requireContext(),
                title = getString(R.string.messaging_remove_my_message_title),
                message = getString(R.string.messaging_remove_my_message_message),
                yes = (messageProps as ChatHistoryProps.MessageTypeProps.MyMessageProps).removeMessage,
                yesText = R.string.messaging_remove_yes_button
            )
        } else null
        // The remove option shows only for own messages because only they carry removeMessage.
        bottomSheetDialog.findViewById<View>(R.id.removeItemTextView)?.visibleIf(isMyMessage)
        // Refresh the item unless the remove dialog took over from the bottom sheet
        bottomSheetDialog.setOnDismissListener {
            // When no dialog exists, or it is not showing, the long-clicked item is redrawn at
            // once.
            dialog?.let {
                if (!dialog.isShowing) adapter.notifyItemChanged(itemPosition)
            } ?: adapter.notifyItemChanged(itemPosition)
        }
        bottomSheetDialog.show()
        // Only MyMessageProps and CompanionMessageProps text is copied; for any other kind the
        // sheet still closes and the toast still shows.
        bottomSheetDialog.findViewById<View>(R.id.copyItemTextView)?.click {
            bottomSheetDialog.dismiss()
            if (messageProps is ChatHistoryProps.MessageTypeProps.MyMessageProps) {
                context?.copyToClipboard(messageProps.text.toString())
            }
            if (messageProps is ChatHistoryProps.MessageTypeProps.CompanionMessageProps) {
                context?.copyToClipboard(messageProps.text.toString())
            }
            lifecycleScope.launch(Dispatchers.Main) {
                Toast.makeText(activity, R.string.messaging_copy_toast, Toast.LENGTH_LONG).show()
            }
        }
        // The dialog is shown before the sheet is dismissed, so when the sheet's listener runs
        // dialog.isShowing is true, it skips the refresh, and the dialog's own dismiss listener
        // redraws the item later.
        bottomSheetDialog.findViewById<View>(R.id.removeItemTextView)?.click {
            if (messageProps is ChatHistoryProps.MessageTypeProps.MyMessageProps) {
                dialog?.let {
                    dialog.setOnDismissListener { adapter.notifyItemChanged(itemPosition) }
                    dialog.show()
                }
            }
            bottomSheetDialog.dismiss()
        }
    }

    override fun onPause() {
        super.onPause()
        // The keyboard is hidden whenever the screen pauses.
        activity?.hideKeyboard(requireView().findViewById(R.id.message_edit_text))
    }

    override fun onDestroyView() {
        // Removes the watcher from the old field and clears it, so render attaches a new one to
        // the next view.
        requireView().findViewById<EditText>(R.id.message_edit_text)?.removeTextChangedListener(messageChangedListener)
        messageChangedListener = null
        // The adapter survives the view, so its observer is detached to stop scroll calls against
        // a destroyed view.
        insertObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        insertObserver = null
        // Clearing the adapter makes setAdapterIfNull rebuild the adapter link and paged list for
        // the next view.
        requireView().findViewById<RecyclerView>(R.id.messagesList).adapter = null
        super.onDestroyView()
    }
}
