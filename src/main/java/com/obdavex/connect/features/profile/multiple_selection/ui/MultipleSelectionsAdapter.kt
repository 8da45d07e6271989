/*
 * Shows a list of selectable items, each as a title and an action icon, through a RecyclerView
 * ListAdapter that computes updates with selectableItemsDiffer. Every row inflates the
 * view_language_item layout. bind sets the name, hands the icon's click to the item's action
 * command, picks the add or remove drawable, and hides the icon when the action is None. The
 * differ treats rows with the same name as the same item. It sees their contents as unchanged only
 * while the action keeps the same subtype, so switching a row between Add and Remove rebinds it.
 */
package com.obdavex.connect.features.profile.multiple_selection.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.connect.R
import com.obdavex.connect.utils.extensions.buildDiffer
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.inflate
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.visibleIf

class MultipleSelectionsAdapter : ListAdapter<MultipleSelectionProps.SelectionItem, MultipleSelectionsAdapter.SelectionItemViewHolder>(
    selectableItemsDiffer
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SelectionItemViewHolder(parent.inflate(R.layout.view_language_item))

    override fun onBindViewHolder(holder: SelectionItemViewHolder, position: Int) = holder.bind(getItem(position))

    class SelectionItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(props: MultipleSelectionProps.SelectionItem) = with(view) {
            findViewById<TextView>(R.id.languageTitle).setTextIfChanged(props.name)

            findViewById<ImageView>(R.id.languageAction).click(props.action.action)

            // None shares the remove drawable only so the when stays exhaustive; the icon is
            // hidden for None just below.
            val actionIcon = when (props.action) {
                is MultipleSelectionProps.SelectionItem.SelectAction.Add -> {
                    R.drawable.ic_btn_add
                }
                is MultipleSelectionProps.SelectionItem.SelectAction.Remove, is MultipleSelectionProps.SelectionItem.SelectAction.None -> {
                    R.drawable.ic_btn_remove
                }
            }

            // Visible for Add and Remove, gone for None, so a None item shows only its title.
            findViewById<ImageView>(R.id.languageAction).visibleIf(props.action !is MultipleSelectionProps.SelectionItem.SelectAction.None)
            findViewById<ImageView>(R.id.languageAction).setImageResource(actionIcon)
        }

    }
}

/**
 * Identity is the name alone, so two items with equal names in one list count as the same row.
 * Content equality checks the name and the action's subtype only. Anything held inside the action,
 * such as its command, is ignored, so a new command under the same subtype does not cause a
 * rebind.
 */
val selectableItemsDiffer: DiffUtil.ItemCallback<MultipleSelectionProps.SelectionItem> = buildDiffer<MultipleSelectionProps.SelectionItem>(
    areItemsTheSame = { oldItem, newItem -> oldItem.name == newItem.name },
    areContentsTheSame = { oldItem, newItem ->
        oldItem.name == newItem.name
                && (
                        ((oldItem.action is MultipleSelectionProps.SelectionItem.SelectAction.Add) && (newItem.action is MultipleSelectionProps.SelectionItem.SelectAction.Add))
                                || ((oldItem.action is MultipleSelectionProps.SelectionItem.SelectAction.Remove) && (newItem.action is MultipleSelectionProps.SelectionItem.SelectAction.Remove))
                                || ((oldItem.action is MultipleSelectionProps.SelectionItem.SelectAction.None) && (newItem.action is MultipleSelectionProps.SelectionItem.SelectAction.None))
                        )
    }
)
