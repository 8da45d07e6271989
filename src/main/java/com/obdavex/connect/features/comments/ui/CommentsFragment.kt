/*
 * Shows a paginated comment list for one item and a composer with @-mentions, driven by a
 * CommentsProps LiveData resolved through Kodein for the navigation argument's comments type. Each
 * props emission runs render, which switches the loading, empty and loaded views, feeds comment
 * and mention pages into two PaginationHandlers, and rebinds the send, back, refresh and
 * reply-cancel actions to that emission's callbacks. Mention queries typed in the edit text go out
 * through the query token receiver to the props callbacks, and chosen suggestions come back
 * through selectMention. A text watcher, added in onResume or render and removed in onPause, keeps
 * the send button's state and tint matched to whether the field has text.
 */
package com.obdavex.connect.features.comments.ui

import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.transition.MaterialFadeThrough
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.QueryToken
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizer
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFragment
import com.obdavex.connect.features.mentions.ui.MentionsAdapter
import com.obdavex.connect.features.post_details.ui.MentionItemProps
import com.obdavex.connect.features.post_details.ui.PostDetailsProps
import com.obdavex.connect.features.post_details.ui.UserMentionProps
import com.obdavex.connect.utils.extensions.buildMentionTokenizer
import com.obdavex.connect.utils.extensions.clickWithAnim
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.createAndAddChangeListener
import com.obdavex.connect.utils.extensions.hideKeyboard
import com.obdavex.connect.utils.extensions.loadCircularImage
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.showKeyboard
import com.obdavex.connect.utils.extensions.visibleIf
import com.obdavex.connect.utils.view.recycler.PaginationHandler
import com.obdavex.connect.utils.view.recycler.SnappingLinearLayoutManager
import kotlinx.android.synthetic.main.fragment_comments.*
import kotlinx.android.synthetic.main.view_send_comment_section.*
import org.kodein.di.generic.instance

// Longest comment text that still accepts an inserted mention
private const val MAX_MESSAGE_LENGTH = 500

class CommentsFragment : BaseFragment() {

    private val fragmentArgs: CommentsFragmentArgs by navArgs()
    /**
     * Null until onActivityCreated. Every callback reads it through props?.value, so queries and
     * mention selections before then reach nothing.
     */
    private var props: LiveData<CommentsProps>? = null
    private val tokenizer: WordTokenizer = buildMentionTokenizer()
    /**
     * Holds the attached watcher so that onPause can remove that exact instance. Null means no
     * watcher is attached.
     */
    private var textChangeListener: TextWatcher? = null

    private val commentsAdapter: CommentsAdapter by lazy {
        // Tapping a comment prefills its mention only when the field is empty, so an existing
        // draft is never overwritten. Focus, keyboard and scroll-to-position happen either way.
        CommentsAdapter { spannedCommentPropsItem, position ->
            if (write_comment_edit_text.text.toString().isEmpty() && spannedCommentPropsItem != null) {
                write_comment_edit_text.insertMentionWithoutToken(spannedCommentPropsItem)
            }
            write_comment_edit_text.requestFocus()
            requireContext().showKeyboard(write_comment_edit_text)
            comments_recycler.smoothScrollToPosition(position)
        }.also {
            // A comment inserted at index 0 scrolls the list to the top so it shows. Inserts at
            // any other position leave the scroll as it is.
            it.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    if (positionStart == 0) {
                        comments_recycler?.scrollToPosition(0)
                    }
                }
            })
        }
    }

    private val mentionsAdapter: MentionsAdapter by lazy {
        MentionsAdapter {
            selectMention(it)
        }
    }

    /**
     * The property initializer reads commentsAdapter, so the lazy adapter is in fact created when
     * the fragment is constructed, not on first use.
     */
    private val commentsDataSource =
        PaginationHandler<CommentsProps.ItemProps, CommentsAdapter.CommentsViewHolder>(
            commentsAdapter
        )

    private val mentionsDataSource =
        PaginationHandler<MentionItemProps, MentionsAdapter.MentionsViewHolder>(mentionsAdapter)

    /**
     * Returned as the bucket list for every query. The actual suggestions arrive through
     * props.mentionsPagination, not through the tokenizer's result callback.
     */
    private val bucket = listOf("mentions")

    /**
     * The visibility of the mentions container is the only record of whether suggestions are
     * shown, for both the mention library and render.
     */
    private val suggestionsVisibilityManager = object : SuggestionsVisibilityManager {
        override fun displaySuggestions(display: Boolean) {
            mentions.visibleIf(display)
        }

        override fun isDisplayingSuggestions(): Boolean {
            return mentions.visibility == View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // ADJUST_RESIZE keeps the composer above the keyboard while this screen exists. onDestroy
        // switches the window to ADJUST_PAN.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        enterTransition = MaterialFadeThrough()
        exitTransition = MaterialFadeThrough()
        return doInflate(inflater, container, R.layout.fragment_comments)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val commentsType = fragmentArgs.commentsType
        // Resolved with commentsType as the argument, so each comments type gets its own props
        // source. It is observed with viewLifecycleOwner, and null emissions are ignored.
        val fetchedProps: LiveData<CommentsProps> by instance(arg = commentsType)
        props = fetchedProps
        props?.observe(viewLifecycleOwner, Observer {
            it?.let { props -> render(props) }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        write_comment_edit_text.setTokenizer(tokenizer)

        write_comment_edit_text.setQueryTokenReceiver(object : QueryTokenReceiver {
            override fun onQueryReceived(queryToken: QueryToken): List<String> {
                // Explicit tokens send their keywords to mentionQueryChanged. Implicit ones call
                // mentionSelected, the same callback selectMention uses to signal that a query has
                // ended.
                if (queryToken.isExplicit) {
                    props?.value?.mentionQueryChanged?.invoke(queryToken.keywords)
                } else {
                    props?.value?.mentionSelected?.invoke()
                }
                return bucket
            }
        })

        write_comment_edit_text.setSuggestionsVisibilityManager(
            suggestionsVisibilityManager
        )

        comments_recycler.layoutManager = SnappingLinearLayoutManager(
            context, RecyclerView.VERTICAL, false
        )
    }

    override fun onResume() {
        super.onResume()
        addTextChangeListenerIfMissing()
    }

    override fun onPause() {
        super.onPause()
        // The watcher must be removed here. Otherwise each resume would stack another one on the
        // field. Nulling it lets addTextChangeListenerIfMissing attach a fresh one.
        textChangeListener?.let {
            write_comment_edit_text.removeTextChangedListener(it)
        }
        textChangeListener = null
        activity?.hideKeyboard(write_comment_edit_text)
    }

    override fun onDestroyView() {
        // The adapters belong to the fragment and outlive the view. Detaching them stops the
        // destroyed recyclers from staying referenced.
        comments_recycler.adapter = null
        mentions_recycler_view.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onDestroy()
    }

    private fun render(props: CommentsProps) {
        // Any emission ends the pull-to-refresh spinner, whatever state it carries.
        swipe_layout.isRefreshing = false
        progress.visibleIf(props.commentsPropsState is CommentsProps.CommentsPropsState.Loading)
        empty_comments_image.visibleIf(props.commentsPropsState is CommentsProps.CommentsPropsState.Empty)
        empty_comments_text.visibleIf(props.commentsPropsState is CommentsProps.CommentsPropsState.Empty)
        comments_recycler.visibleIf(props.commentsPropsState is CommentsProps.CommentsPropsState.Loaded)

        commentsDataSource.setup(comments_recycler)
        commentsDataSource.update(props.commentsPagination())
        mentionsDataSource.setup(mentions_recycler_view)
        mentionsDataSource.update(props.mentionsPagination)
        // The suggestion list is shown only while the current mentions page has items, so an empty
        // result hides it.
        suggestionsVisibilityManager.displaySuggestions(props.mentionsPagination.list.isNotEmpty())

        // render runs on every props emission, so the watcher is added only once. onPause removes
        // it and sets it to null, so onResume or the next render adds a fresh one.
        addTextChangeListenerIfMissing()

        // A reply target's mention is inserted only into an empty field. mentioned() is still
        // invoked on every render that has a replying comment, whether or not an insertion
        // happened.
        mentionWithoutToken(props.replyingCommentProps?.mention)

        props.replyingCommentProps?.mentioned?.invoke()

        // Mirrors the watcher's logic, so the button is correct on each emission even before any
        // typing.
        send_comment.isEnabled = write_comment_edit_text.text.isNotEmpty()
        send_comment.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                if (write_comment_edit_text.text.isNotEmpty()) R.color.bright_blue else R.color.gray_snow
            )
        )
        // The plural form is chosen by amount, and amount is also the format argument. For
        // example, 1 selects the "one" form with "1".
        title.setTextIfChanged(
            requireContext().resources.getQuantityString(
                R.plurals.feed_post_comments_count,
                props.amount,
                props.amount.toString()
            )
        )
        // Listeners are rebound on every render, so they always call the latest emission's
        // callbacks.
        send_comment.click {
            // Each mention span becomes (user id, span start offset, name length). For example,
            // "Hi Ann" with Ann's span gives (id, 3, 3). Both insertion paths in this class insert
            // UserMentionProps, which the cast relies on.
            val selectedMentions = write_comment_edit_text.mentionsText.mentionSpans.map {
                val user = it.mention as UserMentionProps
                PostDetailsProps.SelectedMention(
                    user.id, write_comment_edit_text.text.getSpanStart(it),
                    user.name.length
                )
            }
            props.sendComment?.invoke(
                PostDetailsProps.UserCommentPropsNew(
                    write_comment_edit_text.text.toString(),
                    selectedMentions
                )
            )
            // Clearing happens after the text has been handed to sendComment. It fires the
            // watcher, which disables and greys the send button.
            write_comment_edit_text.setText("")
        }
        back.click(props.back)
        user_image_view.loadCircularImage(props.currentUserAvatar, R.drawable.ic_user_placeholder)

        swipe_layout.setOnRefreshListener {
            props.refresh.invoke()
        }
        reply_group.visibleIf(props.replyingCommentProps != null)
        // Receives null when there is no reply target. reply_group is hidden in that case.
        cancel_replying.clickWithAnim(props.replyingCommentProps?.cancel)
        replying_to_text.setTextIfChanged(
            getString(R.string.comments_replying_to, props.replyingCommentProps?.replyingCommentAuthorName)
        )
    }

    internal fun selectMention(userMentionProps: UserMentionProps) {
        // The current text plus the name must stay under 500. For example, 490 characters plus a
        // 12-character name gives 502, so the mention is ignored and the suggestions stay open.
        if ((write_comment_edit_text.text.toString() +
                    userMentionProps.name).length < MAX_MESSAGE_LENGTH
        ) {
            write_comment_edit_text.insertMention(userMentionProps)
            suggestionsVisibilityManager.displaySuggestions(false)
            write_comment_edit_text.requestFocus()
            props?.value?.mentionSelected?.invoke()
        }
    }

    private fun mentionWithoutToken(userMentionProps: UserMentionProps?) {
        // A reply mention has no typed query token to replace, so the tokenless insert is used. It
        // only runs on an empty field, as in the comment tap handler.
        if (write_comment_edit_text.text.toString().isEmpty()
            && userMentionProps != null
        ) {
            write_comment_edit_text.insertMentionWithoutToken(userMentionProps)
            write_comment_edit_text.requestFocus()
            requireContext().showKeyboard(write_comment_edit_text)
        }
    }

    private fun addTextChangeListenerIfMissing() {
        if (textChangeListener == null) {
            // createAndAddChangeListener attaches the watcher and returns it, and the returned
            // instance is stored so onPause can remove it.
            textChangeListener = write_comment_edit_text.createAndAddChangeListener {
                send_comment.isEnabled = write_comment_edit_text.text.isNotEmpty()
                send_comment.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        if (write_comment_edit_text.text.isNotEmpty()) R.color.bright_blue else R.color.gray_snow
                    )
                )
            }
        }
    }
}
