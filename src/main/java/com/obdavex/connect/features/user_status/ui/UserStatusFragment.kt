/*
 * Renders the edit-status screen from a LiveData of UserStatusProps injected through Kodein and
 * observed for the view's lifetime. Each emission runs render, which installs the
 * predefined-status adapter and the text watcher once per view. It then syncs the progress bar,
 * save button, text field and clear icon to the props and rebinds the click handlers to the latest
 * callbacks. onDestroyView removes the watcher and nulls the field, so a recreated view gets a new
 * one.
 */
package com.obdavex.connect.features.user_status.ui

import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.transition.MaterialFadeThrough
import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFullscreenFragment
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.createChangeListener
import com.obdavex.connect.utils.extensions.hideKeyboard
import com.obdavex.connect.utils.extensions.onRightDrawableClicked
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.visibleIf
import kotlinx.android.synthetic.main.fragment_status.view.*
import kotlinx.android.synthetic.main.view_status_default_choices.view.*
import kotlinx.android.synthetic.main.view_status_input.view.*
import kotlinx.android.synthetic.main.view_status_toolbar.view.*
import org.kodein.di.generic.instance

class UserStatusFragment : BaseFullscreenFragment() {

    private val props: LiveData<UserStatusProps> by instance()
    /**
     * Non-null only while a watcher is attached to the current view; render checks it so repeated
     * emissions do not stack watchers.
     */
    private var statusChangeListener: TextWatcher? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        enterTransition = MaterialFadeThrough()
        exitTransition = MaterialFadeThrough()
        return doInflate(inflater, container, R.layout.fragment_status)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        props.observe(
            viewLifecycleOwner,
            Observer { props ->
                props?.let { render(it) }
            }
        )
    }

    private fun render(props: UserStatusProps) {
        setAdapterIfNeeded(requireView().defaultChoices.recyclerView, props)
        requireView().progress.visibleIf(props.isLoading)
        requireView().save.visibleIf(!props.isLoading)
        // Save is enabled only when the text changed and its length is within the input's counter
        // limit; null text counts as length 0. For example, with a limit of 80, 81 characters
        // disable save.
        requireView().toolbarContainer.save.isEnabled =
            props.isChanged && props.currentStatus?.length ?: 0 <= requireView().statusInput.counterMaxLength

        // On the first render this runs before the watcher is attached, so the initial text is not
        // reported back through currentStatusChanged.
        requireView().statusInputContainer.statusEditText.setTextIfChanged(props.currentStatus)
        setClearStatusVisibility(requireView().statusInputContainer.statusEditText, props)

        if (statusChangeListener == null) {
            // The watcher keeps the currentStatusChanged callback from the props of the first
            // render and is not replaced while this view lives.
            statusChangeListener = (createChangeListener(props.currentStatusChanged))
            requireView().statusInputContainer.statusEditText.addTextChangedListener(
                statusChangeListener
            )
        }

        handleClicks(props)
    }

    /**
     * Runs on every render, so close, save and clear always invoke the callbacks of the newest
     * props.
     */
    private fun handleClicks(props: UserStatusProps) {
        requireView().toolbarContainer.close.click(props.close)
        requireView().toolbarContainer.save.click(props.save)
        requireView().statusInputContainer.statusEditText.onRightDrawableClicked { props.clear() }
    }

    private fun setClearStatusVisibility(
        statusEditText: TextInputEditText,
        props: UserStatusProps
    ) {
        // The right-hand clear icon is shown only for non-blank text, so there is nothing to tap
        // when the field is empty or whitespace.
        if (props.currentStatus.isNullOrBlank()) {
            statusEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        } else {
            statusEditText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_clear,
                0
            )
        }
    }

    private fun setAdapterIfNeeded(recyclerView: RecyclerView, props: UserStatusProps) {
        // Built once per view from the statuses string-array resource, or an empty list when there
        // is no context. The adapter keeps the choosePredefined callback from the props of that
        // first render.
        if (recyclerView.adapter == null) {
            val statuses = context?.resources?.getStringArray(R.array.statuses)?.toList()
                ?: emptyList()
            recyclerView.adapter = UserStatusAdapter(statuses, props.choosePredefined)
        }
    }

    override fun onPause() {
        super.onPause()
        context?.let { hideKeyboard(it, view) }
    }

    override fun onDestroyView() {
        // Detaching here and nulling the field lets the next view's first render attach a fresh
        // watcher instead of skipping it.
        requireView().statusInputContainer?.statusEditText?.removeTextChangedListener(
            statusChangeListener
        )
        statusChangeListener = null
        super.onDestroyView()
    }
}
