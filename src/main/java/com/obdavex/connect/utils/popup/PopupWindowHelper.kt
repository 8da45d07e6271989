package com.obdavex.connect.utils.popup

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.obdavex.connect.R
import com.obdavex.connect.databinding.PopupMenuItemBinding
import com.obdavex.connect.databinding.PopupMenuItemWithIconBinding
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.dpToPx

/**
 * Small drop-down list under a view, one row per [PopupItem], in list order.
 */
object PopupWindowHelper {

    /**
     * One row: the label, with the icon before it when [drawable] is set. Tapping the row runs
     * [command] (if any) and closes the popup; a row without a command only closes it.
     */
    data class PopupItem(
        val command: Command? = null,
        @StringRes val label: Int,
        @DrawableRes val drawable: Int? = null
    )

    /**
     * Shows [items] below [anchor], aligned to its start or end side by [gravity]. Tapping outside
     * closes the popup.
     */
    fun showListPopup(anchor: View, items: List<PopupItem>, gravity: Int) {
        val context = anchor.context
        val inflater = LayoutInflater.from(context)
        val container = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }
        val popupWindow = PopupWindow(
            container,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.white)))
            elevation = context.dpToPx(8).toFloat()
            isOutsideTouchable = true
        }

        items.forEach { item ->
            val row: View = if (item.drawable != null) {
                PopupMenuItemWithIconBinding.inflate(inflater, container, false).apply {
                    popupItemIcon.setImageResource(item.drawable)
                    popupMenuItemTextView.setText(item.label)
                }.root
            } else {
                PopupMenuItemBinding.inflate(inflater, container, false).apply {
                    popupMenuItemTextView.setText(item.label)
                }.root
            }
            row.click {
                popupWindow.dismiss()
                item.command?.invoke()
            }
            container.addView(row)
        }

        popupWindow.showAsDropDown(anchor, 0, 0, gravity)
    }
}
