/*
 * Compares two job-title row lists for RecyclerView's DiffUtil, so that only changed rows are
 * redrawn. Identity and contents use the same rule: titles match by their text, headers match by
 * class alone, and a pair of rows of different kinds never matches.
 */
package com.obdavex.connect.features.profile.edit_job.ui

import androidx.recyclerview.widget.DiffUtil
import com.obdavex.connect.features.profile.edit_job.ui.EditJobTitleProps.JobTitleItem.HeaderAllJobs
import com.obdavex.connect.features.profile.edit_job.ui.EditJobTitleProps.JobTitleItem.HeaderFilter
import com.obdavex.connect.features.profile.edit_job.ui.EditJobTitleProps.JobTitleItem.HeaderNoResults
import com.obdavex.connect.features.profile.edit_job.ui.EditJobTitleProps.JobTitleItem.JobTitle

/**
 * Both lists default to empty, so a callback built with no arguments diffs zero rows.
 */
class JobTitlesDiffCallback(
    private val oldList: List<EditJobTitleProps.JobTitleItem> = listOf(),
    private val newList: List<EditJobTitleProps.JobTitleItem> = listOf()
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return when {
            // Identity is the job text alone, so two titles with equal text count as the same row
            // even when their select commands differ.
            oldItem is JobTitle && newItem is JobTitle -> oldItem.job == newItem.job
            // Header classes have no fields, so any two headers of the same kind match; for
            // example, HeaderAllJobs against HeaderFilter falls through to else and gives false.
            oldItem is HeaderAllJobs && newItem is HeaderAllJobs -> true
            oldItem is HeaderNoResults && newItem is HeaderNoResults -> true
            oldItem is HeaderFilter && newItem is HeaderFilter -> true
            else -> false
        }
    }

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return when {
            // Contents repeat the identity check, so a title whose select command changed but
            // whose text did not is reported unchanged, and DiffUtil dispatches no change for it.
            oldItem is JobTitle && newItem is JobTitle -> oldItem.job == newItem.job
            oldItem is HeaderAllJobs && newItem is HeaderAllJobs -> true
            oldItem is HeaderNoResults && newItem is HeaderNoResults -> true
            oldItem is HeaderFilter && newItem is HeaderFilter -> true
            else -> false
        }
    }
}
