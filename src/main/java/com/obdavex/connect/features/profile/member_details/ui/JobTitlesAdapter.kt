/*
 * Lists a member's job titles plus an add row, using two holder kinds. getItemViewType maps each
 * item's subtype to a code, onCreateViewHolder inflates the matching layout for that code, and
 * onBindViewHolder casts the item to the type its holder expects, so all three must stay in step.
 * Job title rows show a name and an optional company. Their edit icon opens a popup of edit,
 * optional set-as-primary and remove commands.
 */
package com.obdavex.connect.features.profile.member_details.ui

import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.annotation.UiThread
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.obdavex.connect.R
import com.obdavex.connect.databinding.ViewAddJobTitleBinding
import com.obdavex.connect.features.profile.member_details.ui.MemberDetailsProps.ProfileDataProps.JobTitles.JobTitleItems
import com.obdavex.connect.features.profile.member_details.ui.MemberDetailsProps.ProfileDataProps.JobTitles.JobTitleItems.AddNewJobTitle
import com.obdavex.connect.features.profile.member_details.ui.MemberDetailsProps.ProfileDataProps.JobTitles.JobTitleItems.JobTitleProps
import com.obdavex.connect.utils.extensions.buildDiffer
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.inflate
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.visibleIf
import com.obdavex.connect.utils.popup.PopupWindowHelper
import com.obdavex.connect.utils.popup.PopupWindowHelper.PopupItem

import kotlinx.android.synthetic.main.view_job_title_item.view.*

class JobTitlesAdapter :
    ListAdapter<JobTitleItems, JobTitlesAdapter.MainJobViewHolder>(jobTitlesDiffer) {

    // Common base so one adapter can hold both row kinds; bind exists only on the subclasses, so
    // onBindViewHolder must check which kind it got.
    open class MainJobViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        class JobTitleViewHolder(val view: View) : MainJobViewHolder(view) {
            @UiThread
            fun bind(props: JobTitleItems.JobTitleProps) = with(view) {
                // The company view is hidden when no company is given, but its text is still
                // passed along, even when null.
                company.visibleIf(props.company != null)
                jobTitle.setTextIfChanged(props.name)
                company.setTextIfChanged(props.company)
                // The edit icon only appears when customization actions exist.
                editImage.visibleIf(props.customization != null)

                // The command list is built on each click, from the props captured at bind time.
                editImage.click {
                    val commands = mutableListOf(
                        PopupItem(
                            command = props.customization?.edit,
                            label = R.string.profile_edit_action,
                            drawable = R.drawable.ic_edit_solid
                        )
                    )

                    // The order is edit, then set-as-primary only when offered, then remove; for
                    // example, a row without setAsPrimary shows two entries.
                    if (props.customization?.setAsPrimary != null) {
                        commands.add(
                            PopupItem(
                                command = props.customization?.setAsPrimary,
                                label = R.string.profile_set_as_primary_action,
                                drawable = R.drawable.ic_upvote
                            )
                        )
                    }

                    commands.add(
                        PopupItem(
                            command = props.customization?.remove,
                            label = R.string.profile_remove_action,
                            drawable = R.drawable.ic_trash
                        )
                    )

                    // The popup is anchored to the edit icon and aligned to its end.
                    PopupWindowHelper.showListPopup(
                        anchor = editImage,
                        items = commands,
                        gravity = Gravity.END,
                    )
                }
            }
        }

        class AddJobTitleViewHolder(val binding: ViewAddJobTitleBinding) :
            MainJobViewHolder(binding.root) {
            @UiThread
            fun bind(props: JobTitleItems.AddNewJobTitle) = with(binding) {
                // Tapping anywhere on the add row runs its add action.
                root.click(props.add)
            }
        }
    }

    // View type codes returned by getItemViewType and matched in onCreateViewHolder; a new item
    // subtype needs a code in both places.
    val JOB_TITLE = 0
    val ADD_JOB = 1

    // This when has no else branch, so it compiles only while it covers every JobTitleItems
    // subtype.
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is JobTitleItems.JobTitleProps -> JOB_TITLE
            is JobTitleItems.AddNewJobTitle -> ADD_JOB
        }

    @UiThread
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainJobViewHolder {
        val holder = when (viewType) {
            JOB_TITLE -> {
                MainJobViewHolder.JobTitleViewHolder(
                    view = parent.inflate(R.layout.view_job_title_item)
                )
            }
            ADD_JOB -> {
                MainJobViewHolder.AddJobTitleViewHolder(
                    ViewAddJobTitleBinding.bind(parent.inflate(R.layout.view_add_job_title))
                )
            }
            else -> throw IllegalStateException("Didn't expect another type")
        }
        return holder
    }

    @UiThread
    override fun onBindViewHolder(holder: MainJobViewHolder, position: Int) {
        // The cast holds because the holder was created for this position's view type.
        val item = getItem(position)
        when (holder) {
            is MainJobViewHolder.JobTitleViewHolder -> {
                holder.bind(item as JobTitleItems.JobTitleProps)
            }
            is MainJobViewHolder.AddJobTitleViewHolder -> {
                holder.bind(item as JobTitleItems.AddNewJobTitle)
            }
            else -> throw IllegalStateException("Didn't expect another type")
        }
    }
}

/**
 * Any two add rows count as the same item, and a title row never matches an add row.
 */
val jobTitlesDiffer: DiffUtil.ItemCallback<JobTitleItems> = buildDiffer<JobTitleItems>(
  areItemsTheSame = { oldItem, newItem ->
    if (oldItem is JobTitleProps && newItem is JobTitleProps) {
      oldItem.id == newItem.id
    } else {
      oldItem is AddNewJobTitle && newItem is AddNewJobTitle
    }
  },
  areContentsTheSame = { oldItem, newItem ->
    if (oldItem is JobTitleProps && newItem is JobTitleProps) {
      // customization is not compared, so a change only in its actions keeps the old row and its
      // click handlers.
      oldItem.id == newItem.id &&
          oldItem.company == newItem.company &&
          oldItem.name == newItem.name &&
          oldItem.isPrimary == newItem.isPrimary
    } else {
      oldItem is AddNewJobTitle && newItem is AddNewJobTitle
    }
  }
)
