/*
 * Shows a searchable list of entries for the one MultipleSelectionType named in the navigation
 * arguments. Once the activity exists, it asks the Kodein container for a LiveData of
 * MultipleSelectionProps keyed by that type. It observes that LiveData for the life of the view
 * and calls render on each non-null value. render wires the back button, attaches the adapter and
 * the search watcher at most once per view, then pushes the current items, query and hint.
 * onDestroyView detaches the watcher and the adapter, so a recreated view gets both again.
 */
package com.obdavex.connect.features.profile.multiple_selection.ui

import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.transition.MaterialFadeThrough
import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFullscreenFragment
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.createAndAddChangeListener
import com.obdavex.connect.utils.extensions.setTextIfChanged
import org.kodein.di.generic.instance

class MultipleSelectionFragment : BaseFullscreenFragment() {

    /**
     * Read lazily from the fragment's arguments through MultipleSelectionFragmentArgs.fromBundle,
     * so the first access throws if "type" is absent.
     */
    private val args: MultipleSelectionFragmentArgs by navArgs()

    /**
     * Kept as a field, so one adapter instance outlives each view and is reattached in render
     * after a view is recreated.
     */
    private val multipleSelectionsAdapter = MultipleSelectionsAdapter()

    /**
     * Null means no watcher is attached to the search field; render attaches one only while this
     * is null.
     */
    private var searchChangeListener: TextWatcher? = null

    /**
     * Stays null until onActivityCreated assigns the injected stream.
     */
    var props: LiveData<MultipleSelectionProps>? = null

    /** Lifecycle **/

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        enterTransition = MaterialFadeThrough()
        exitTransition = MaterialFadeThrough()

        return super.doInflate(inflater, container, R.layout.fragment_multiple_selection)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The lookup is keyed by args.type, so the binding chosen depends on the selection type; a
        // null result means nothing is observed and the list stays empty.
        val fetchedProps: LiveData<MultipleSelectionProps>? by instance(arg = args.type)
        props = fetchedProps

        // Tied to viewLifecycleOwner so updates stop when the view is destroyed; null emissions
        // are skipped.
        fetchedProps?.observe(viewLifecycleOwner, Observer { props ->
            props ?: return@Observer

            render(props)
        })
    }

    override fun onDestroyView() {
        // Removing the watcher and nulling the field lets render attach a fresh one to the next
        // view; without the reset, the null check would skip attaching it.
        requireView().findViewById<AppCompatEditText>(R.id.searchSelections)
            .removeTextChangedListener(searchChangeListener)
        searchChangeListener = null
        // Clearing the adapter here makes the null check in render reattach it on the next view.
        requireView().findViewById<RecyclerView>(R.id.selectionsRecycler).adapter = null

        super.onDestroyView()
    }

    /** Render **/

    fun render(props: MultipleSelectionProps) {
        val containerView = requireView()

        containerView.findViewById<ImageButton>(R.id.backArrowImageView).click(props.back)

        // Attaches the adapter once per view rather than on every render.
        if (containerView.findViewById<RecyclerView>(R.id.selectionsRecycler).adapter == null) {
            containerView.findViewById<RecyclerView>(R.id.selectionsRecycler).adapter =
                multipleSelectionsAdapter
        }

        // Each render hands the whole current item list to the adapter.
        multipleSelectionsAdapter.submitList(props.items)

        // The watcher is built from the first props' searchQueryChanged only; a different command
        // in later props is not picked up until the view is recreated.
        if (searchChangeListener == null)
            searchChangeListener = containerView
                .findViewById<AppCompatEditText>(R.id.searchSelections)
                .createAndAddChangeListener(props.searchQueryChanged)

        // Writes the query from props back into the field so the field follows the state.
        containerView
            .findViewById<AppCompatEditText>(R.id.searchSelections)
            .setTextIfChanged(props.searchQuery)

        // INDUSTRIES gets the industry hint; any other type, at present only LANGUAGES, gets the
        // language hint.
        containerView
            .findViewById<AppCompatEditText>(R.id.searchSelections)
            .setHint(
                if (args.type == MultipleSelectionType.INDUSTRIES)
                    R.string.profile_industry_search_hint
                else R.string.profile_language_search_hint
            )
    }
}
