/*
 * Shows the job-title search screen, with a back button, a search field, a clear button and a list
 * of job titles, all driven by an injected LiveData of props. Each non-null props value goes to
 * render. render diffs the new list against the adapter's current items, rebinds the click
 * handlers and syncs the search text. The text watcher is attached once, then removed in
 * onDestroyView together with the adapter.
 */
package com.obdavex.connect.features.profile.edit_job.ui

import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFullscreenFragment
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.createAndAddChangeListener
import com.obdavex.connect.utils.extensions.hideKeyboard
import com.obdavex.connect.utils.extensions.setTextIfChanged

import org.kodein.di.generic.instance

class EditJobTitleFragment : BaseFullscreenFragment() {

  val props: LiveData<EditJobTitleProps> by instance()

  private var searchChangeListener: TextWatcher? = null

  private val jobTitlesAdapter: EditJobTitleAdapter by lazy { EditJobTitleAdapter(listOf()) }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? = doInflate(inflater, container, R.layout.fragment_job_titles)


  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    props.observe(viewLifecycleOwner, Observer {
      it?.let { props ->
        render(props)
      }
    })

    // The adapter is created lazily and shared across view recreations; onDestroyView detaches it
    // from the RecyclerView.
    requireView().findViewById<RecyclerView>(R.id.jobTitlesRecycler).adapter = jobTitlesAdapter
  }

  fun render(props: EditJobTitleProps) {
    setMutualEventsAdapter(props)

    requireView().findViewById<ImageButton>(R.id.backArrowImageView).click(props.back)

    requireView().findViewById<ImageView>(R.id.clearJobTitlesSearch).click(props.clearQuery)

    requireView().findViewById<AppCompatEditText>(R.id.searchJobTitles)
        .setTextIfChanged(props.searchQuery)
    // This guard keeps repeated renders from stacking watchers. The watcher is built from the
    // first props' searchQueryChanged and kept for later renders.
    if (searchChangeListener == null) {
      searchChangeListener = requireView().findViewById<AppCompatEditText>(R.id.searchJobTitles)
          .createAndAddChangeListener(props.searchQueryChanged)
    }
  }

  override fun onPause() {
    super.onPause()
    activity?.hideKeyboard(requireView().findViewById<AppCompatEditText>(R.id.searchJobTitles))
  }

  /**
   * Clearing the reference lets the next view's first render attach a fresh watcher to the new
   * EditText.
   */
  override fun onDestroyView() {
    requireView().findViewById<AppCompatEditText>(R.id.searchJobTitles)?.removeTextChangedListener(
        searchChangeListener
    )
    searchChangeListener = null
    requireView().findViewById<RecyclerView>(R.id.jobTitlesRecycler).adapter = null
    super.onDestroyView()
  }

  private fun setMutualEventsAdapter(props: EditJobTitleProps) {
    // The diff is computed against the old items before they are replaced. Updates are not
    // dispatched while the RecyclerView is computing layout.
    val result = DiffUtil.calculateDiff(JobTitlesDiffCallback(jobTitlesAdapter.items, props.jobTitles))
    jobTitlesAdapter.items = props.jobTitles
    if (!requireView().findViewById<RecyclerView>(R.id.jobTitlesRecycler).isComputingLayout) {
      result.dispatchUpdatesTo(jobTitlesAdapter)
    }
  }
}
