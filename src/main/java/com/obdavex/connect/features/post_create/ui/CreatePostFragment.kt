/*
 * Builds and drives the screen for writing a new post. Setup and all drawing are handed to action
 * classes through withBinding: CreatePostSetupViewsAction once per view and CreatePostRenderAction
 * for each props value. The fragment observes two LiveData streams on the view lifecycle: the post
 * props and the upload progress. It keeps the text listeners and mention helpers in internal
 * fields so those actions can share them. A mention adapter inserts picked mentions into the post
 * text, up to a length limit.
 */
package com.obdavex.connect.features.post_create.ui

import android.graphics.Rect
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.material.transition.MaterialFadeThrough
import com.obdavex.connect.R
import com.obdavex.connect.databinding.FragmentNewPost1Binding
import com.obdavex.connect.features.base.BaseViewBindingFragment
import com.obdavex.connect.features.mentions.ui.MentionsAdapter
import com.obdavex.connect.features.post_details.ui.MentionItemProps
import com.obdavex.connect.network.request_progress.RequestProgressProps
import com.obdavex.connect.utils.extensions.buildMentionTokenizer
import com.obdavex.connect.utils.extensions.changeSize
import com.obdavex.connect.utils.extensions.dpToPx
import com.obdavex.connect.utils.extensions.hideKeyboard
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.visibleIf
import com.obdavex.connect.utils.view.recycler.PaginationHandler
import org.kodein.di.generic.instance

class CreatePostFragment : BaseViewBindingFragment<FragmentNewPost1Binding>() {

    /**
     * Injected through Kodein; internal so the action classes can read the latest value directly.
     */
    internal val props by instance<LiveData<CreatePostProps>>()
    private val requestProgressProps by instance<LiveData<RequestProgressProps>>()
    /**
     * Held so onPause can detach this exact instance from the title field.
     */
    internal var titleChangeListener: TextWatcher? = null

    override fun bind(layoutInflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) =
        FragmentNewPost1Binding.inflate(layoutInflater, container, attachToRoot)

    internal var textChangeListener: TextWatcher? = null
    internal var backPressedCallback: OnBackPressedCallback? = null
    internal val tokenizer = buildMentionTokenizer()
    /**
     * Built with the fragment itself, so it can reach the fragment's views when it shows or hides
     * suggestions.
     */
    internal val suggestionsVisibilityManager = SuggestionsVisibilityController(this)
    internal val bucket = listOf("mentions")

    override fun setupViews() {
        super.setupViews()
        enterTransition = MaterialFadeThrough()
        exitTransition = MaterialFadeThrough()

        // Mentions wiring and the keyboard listener, once per view.
        withBinding(CreatePostSetupViewsAction(this))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observed on viewLifecycleOwner, so updates stop when the view is destroyed; null values
        // are skipped, and progress 42 shows the label "42%".
        requestProgressProps.observe(viewLifecycleOwner, Observer {
            it?.let {
                withBinding(null).apply {
                    headerHolder.savePostProgressBar.setProgress(it.progress)
                    headerHolder.progressCounter.setTextIfChanged("${it.progress}%")
                }
            }
        })
        props.observe(viewLifecycleOwner, Observer {
            it?.let { render(it) }
        })
    }

    // Every part of the screen is drawn from props by CreatePostRenderAction.
    private fun render(props: CreatePostProps) = withBinding(CreatePostRenderAction(this, props))

    /**
     * The mentions panel gets the visible window height minus the header's bottom edge, the chip
     * row and a 20dp margin, for example 1800 − (200 + 120 + 60 at density 3) = 1420 px.
     */
    fun adjustMentionsSize() {
        binding?.apply {
            mentionsHolder.root.changeSize(
                (Rect().apply {
                    view?.getWindowVisibleDisplayFrame(this)
                }.let { rect ->
                    val viewportHeight = rect.bottom - rect.top
                    viewportHeight - (headerHolder.root.bottom.or(0)
                        .plus(actionsChipGroup.height)
                        .plus(requireContext().dpToPx(20)))
                })
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Listeners are removed and dropped on pause so the render on resume can attach fresh ones
        // without doubling them on the same field.
        textChangeListener?.let { binding?.textContainer?.postEditText?.removeTextChangedListener(it) }
        textChangeListener = null
        titleChangeListener?.let { binding?.textContainer?.postTitle?.removeTextChangedListener(it) }
        titleChangeListener = null
        // While paused the window pans instead of resizing, and the keyboard is hidden for the
        // post text field.
        activity?.window?.setSoftInputMode(SOFT_INPUT_ADJUST_PAN)
        activity?.hideKeyboard(binding?.textContainer?.postEditText)
    }

    override fun onResume() {
        super.onResume()
        // Resize lets the layout shrink above the keyboard while the screen is active;
        // re-rendering the current props restores the views and their listeners.
        activity?.window?.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
        props.value?.let { render(it) }
    }

    override fun onDestroyView() {
        // The lazily built adapter outlives the view, so it is unhooked before the binding goes
        // away.
        binding?.mentionsHolder?.botMentionsRecyclerView?.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Mention state in props is cleared once the fragment itself is finished, not on every
        // view teardown.
        props.value?.mentionCleared?.invoke()
        super.onDestroy()
    }

    private val adapter by lazy {
        MentionsAdapter { mention ->
            withBinding(null).apply {
                // A mention is inserted only if the current text plus the mention name stays under
                // 2500 chars; 2495 chars plus a 5-char name gives 2500 and is ignored.
                if ((textContainer.postEditText.text.toString() + mention.name).length < 2500) {
                    textContainer.postEditText.insertMention(mention)
                    suggestionsVisibilityManager.displaySuggestions(false)
                    textContainer.postEditText.requestFocus()
                    // The new text is pushed to props after insertion, and the pending mention
                    // query is cleared afterwards.
                    props.value?.postTextChanged?.invoke(textContainer.postEditText.text.toString())
                    props.value?.mentionCleared?.invoke()
                }
            }
        }
    }

    /**
     * Reading the lazy adapter here creates it when the fragment is constructed.
     */
    val mentionsPaginationHandler = PaginationHandler(adapter)
}
