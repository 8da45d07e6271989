/*
 * Displays the members search screen by observing SearchMembersProps LiveData and redrawing on
 * each emission. Each redraw updates the results list, search hint, empty message and clear
 * button. The text watcher is added once per view, passes edits to queryChanged, and is removed in
 * onDestroyView along with the list adapter. The keyboard is shown on resume if the search field
 * takes focus and hidden on pause.
 */
package com.obdavex.connect.features.members_search.ui

import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.material.transition.MaterialFadeThrough
import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFullscreenFragment
import com.obdavex.connect.utils.extensions.createAndAddChangeListener
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.hideKeyboard
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.showKeyboard
import com.obdavex.connect.utils.extensions.visibleIf
import com.obdavex.connect.utils.view.recycler.PaginationHandler
import kotlinx.android.synthetic.main.fragment_search_members.view.*
import kotlinx.android.synthetic.main.layout_search_view.view.*
import org.kodein.di.generic.instance

class SearchMembersFragment : BaseFullscreenFragment() {

    private var searchChangeListener: TextWatcher? = null

    private val props by instance<LiveData<SearchMembersProps>>()

    private val searchAdapter by lazy { SearchMembersListAdapter(requireContext()) }

    private val searchDataSource by lazy {
        PaginationHandler(searchAdapter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        enterTransition = MaterialFadeThrough()
        exitTransition = MaterialFadeThrough()
        return doInflate(inflater, container, R.layout.fragment_search_members)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner limits updates to the view's lifecycle, which is what
        // lets render use view!!.
        props.observe(viewLifecycleOwner, Observer {
            // Null emissions are skipped.
            it ?: return@Observer
            render(it)
        })
    }

    override fun onResume() {
        super.onResume()
        if (view!!.searchMembersEditText.requestFocus()) {
            activity?.showKeyboard(view!!.searchMembersEditText)
        }
    }

    override fun onPause() {
        super.onPause()
        activity?.hideKeyboard(view!!.searchMembersEditText)
    }

    override fun onDestroyView() {
        view!!.searchMembersEditText?.removeTextChangedListener(searchChangeListener)
        searchChangeListener = null
        // The adapter is a lazy fragment property that outlives the view, so detaching it lets the
        // old RecyclerView release it.
        view!!.searchResultsRecyclerView.adapter = null
        super.onDestroyView()
    }

    private fun render(props: SearchMembersProps) {
        searchDataSource.setup(view!!.searchResultsRecyclerView)
        searchDataSource.update(props.searchPagination, props.isLoadingMore)
        // The hint uses isBlank but the clear button uses isNullOrEmpty. So a query of two spaces
        // shows both the hint and the clear button.
        view!!.searchHintTextView visibleIf (props.query == null || props.query.isBlank())
        view!!.noSearchResultsTextView visibleIf (props.searchPagination.list.isNullOrEmpty())
        view!!.clearTextImageView visibleIf (!props.query.isNullOrEmpty())
        // Added only once per view, so repeated renders do not stack watchers. The watcher keeps
        // the queryChanged from the first render.
        if (searchChangeListener == null) {
            searchChangeListener = view!!.searchMembersEditText.createAndAddChangeListener(props.queryChanged)
        }
        view!!.backArrowImageView click props.back
        // Clears the visible text as well as the state, so the field and the props stay in step.
        view!!.clearTextImageView click {
            view!!.searchMembersEditText setTextIfChanged ""
            props.clearQuery()
        }
    }
}
