@file:JvmName("MultipleSelectionsAdapterKt")

package com.obdavex.connect.features.profile.multiple_selection.ui

import androidx.recyclerview.widget.DiffUtil
import com.obdavex.connect.utils.extensions.buildDiffer

/**
 * Identity is the name alone. Contents compare the name and only the action's subtype, so a new
 * action of the same subtype does not cause a rebind.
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
