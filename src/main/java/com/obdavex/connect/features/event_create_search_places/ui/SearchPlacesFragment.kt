/*
 * Renders the place-search screen from injected LiveData props. Each emission toggles the hint,
 * the no-results text, the result list and the clear button, fills the list adapter, and wires the
 * back, clear and typing callbacks. Observation starts in onActivityCreated and is bound to the
 * view lifecycle, so rendering stops once the view is destroyed. The keyboard is shown on resume
 * when the search field takes focus and hidden on pause. The text watcher lasts for one view: it
 * is created on the first render and detached in onDestroyView.
 */
package com.obdavex.connect.features.event_create_search_places.ui

import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.material.transition.MaterialFadeThrough
import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFragment
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.createChangeListener
import com.obdavex.connect.utils.extensions.hideKeyboard
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.showKeyboard
import com.obdavex.connect.utils.extensions.visibleIf
import kotlinx.android.synthetic.main.fragment_search_places.*
import kotlinx.android.synthetic.main.layout_search_view_place.*
import org.kodein.di.generic.instance

class SearchPlacesFragment : BaseFragment() {

  private val props: LiveData<SearchPlacesProps> by instance()
  private var searchChangeListener: TextWatcher? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    enterTransition = MaterialFadeThrough()
    exitTransition = MaterialFadeThrough()
    return doInflate(inflater, container, R.layout.fragment_search_places)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Null emissions are dropped rather than rendered.
    props.observe(viewLifecycleOwner, Observer { props -> props?.let(::render) })
  }

  private fun render(props: SearchPlacesProps) {
    setSearchChatsAdapter(props)
    noSearchResultsTextView.visibleIf(props.searchPlaces is SearchPlacesProps.SearchPlacesStateProps.NoResults)
    searchHintTextView.visibleIf(props.searchPlaces is SearchPlacesProps.SearchPlacesStateProps.Empty)
    searchResultsRecyclerView.visibleIf(props.searchPlaces is SearchPlacesProps.SearchPlacesStateProps.PlacesItems)
    clearTextImageView.visibleIf(!props.query.isNullOrEmpty())
    // The text watcher is attached only once per view
    if (searchChangeListener == null) {
      searchChangeListener = createChangeListener(props.queryChanged)
      searchPlaceEditText.addTextChangedListener(searchChangeListener!!)
    }
    searchPlaceEditText.setTextIfChanged(props.query)
    backArrowImageView.click(props.back)
    clearTextImageView.click(props.clearQuery)
  }

  private fun setSearchChatsAdapter(props: SearchPlacesProps) {
    // For Empty and NoResults the adapter keeps the last results, and render hides the list
    // instead.
    if (props.searchPlaces is SearchPlacesProps.SearchPlacesStateProps.PlacesItems) {
      // The adapter is created once and afterwards refilled in place, which redraws every row.
      if (searchResultsRecyclerView.adapter == null) {
        searchResultsRecyclerView.adapter = SearchPlacesAdapter(props.searchPlaces.items)
      } else {
        (this.searchResultsRecyclerView.adapter as SearchPlacesAdapter).also {
          it.items = props.searchPlaces.items
          it.notifyDataSetChanged()
        }
      }
    }
  }

  override fun onResume() {
    super.onResume()
    if (searchPlaceEditText.requestFocus()) {
      activity?.showKeyboard(searchPlaceEditText)
    }
  }

  override fun onPause() {
    super.onPause()
    activity?.hideKeyboard(searchPlaceEditText)
  }

  override fun onDestroyView() {
    searchPlaceEditText?.removeTextChangedListener(searchChangeListener)
    // Clearing the reference lets the next view's first render attach a fresh watcher to its new
    // edit text.
    searchChangeListener = null
    super.onDestroyView()
  }
}
