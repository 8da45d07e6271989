/*
 * Shows a mixed list of job-title items in a RecyclerView, with one header view type and one
 * job-title view type. getItemViewType maps each item to a type code, and onCreateViewHolder
 * inflates the layout for that code. onBindViewHolder asks for the type again and casts the holder
 * and the item back to the matching classes before binding. The items list is public and mutable,
 * so the owner can replace it and then dispatch diff updates to the adapter itself.
 */
package com.obdavex.connect.features.profile.edit_job.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obdavex.connect.R
import com.obdavex.connect.features.profile.edit_job.ui.EditJobTitleProps.JobTitleItem
import com.obdavex.connect.utils.extensions.clickWithAnim
import com.obdavex.connect.utils.extensions.inflate
import com.obdavex.connect.utils.extensions.setTextIfChanged

class EditJobTitleAdapter(
    var items: List<JobTitleItem> = listOf()
) : RecyclerView.Adapter<EditJobTitleAdapter.JobItemViewHolder>() {

  open class JobItemViewHolder(view: View): RecyclerView.ViewHolder(view) {

    class HeaderJobTitle(val view: View): JobItemViewHolder(view) {
      fun bind(props: JobTitleItem) {
        // onBindViewHolder only sends the three header kinds here, so the else branch is a
        // fallback that shows the filter header text.
        val text = when(props) {
          is JobTitleItem.HeaderFilter -> R.string.job_title_header_filter
          is JobTitleItem.HeaderAllJobs -> R.string.job_title_header_all
          is JobTitleItem.HeaderNoResults -> R.string.job_title_header_no_results
          else -> R.string.job_title_header_filter
        }
        view.findViewById<TextView>(R.id.headerText).setTextIfChanged(text)
      }
    }

    class JobTitleViewHolder(val view: View): JobItemViewHolder(view){
      fun bind(props: JobTitleItem.JobTitle) {
        view.findViewById<TextView>(R.id.jobTitle).clickWithAnim(props.select)
        view.findViewById<TextView>(R.id.jobTitle).setTextIfChanged(props.job)
      }
    }
  }

  /**
   * The type codes are compared in both onCreateViewHolder and onBindViewHolder, so the two values
   * must stay distinct.
   */
  private val HEADER = 1
  private val JOB_TITLE = 2


  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JobItemViewHolder =
      when(viewType) {
        HEADER -> JobItemViewHolder.HeaderJobTitle(parent.inflate(R.layout.view_job_header_section))
        JOB_TITLE -> JobItemViewHolder.JobTitleViewHolder(parent.inflate(R.layout.view_job_title_section))
        else -> error("Wrong item type for EditJobTitleAdapter")
      }

  /**
   * The when has no else branch and covers every listed item class, so a new JobTitleItem subclass
   * must be added here to compile.
   */
  override fun getItemViewType(position: Int): Int =
      when (items[position]) {
        is JobTitleItem.JobTitle -> JOB_TITLE
        is JobTitleItem.HeaderFilter,
        is JobTitleItem.HeaderNoResults,
        is JobTitleItem.HeaderAllJobs -> HEADER
      }


  override fun onBindViewHolder(holder: JobItemViewHolder, position: Int) {
    when(getItemViewType(position)) {

      // These casts are valid only while getItemViewType and onCreateViewHolder agree on which
      // holder class goes with each code.
      JOB_TITLE -> (holder as JobItemViewHolder.JobTitleViewHolder).bind(items[position] as JobTitleItem.JobTitle)
      HEADER -> (holder as JobItemViewHolder.HeaderJobTitle).bind(items[position])
    }
  }

  override fun getItemCount(): Int = items.size
}
