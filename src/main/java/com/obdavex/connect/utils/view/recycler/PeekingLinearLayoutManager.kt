/*
 * Lays out items at 90% of the list's extent along its orientation, so the neighbouring item stays
 * partly visible. Each of the three ways RecyclerView obtains layout params is overridden to pass
 * through scaledLayoutParams, so every child gets the scaled size. Horizontal lists set width from
 * the full width; vertical lists set height from the height minus top and bottom padding.
 */
package com.obdavex.connect.utils.view.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PeekingLinearLayoutManager : LinearLayoutManager {
    // Items fill this share of the available space so the next item peeks in
    private val ratio: Float = 0.9F


    /**
     * Defaults to a horizontal, non-reversed layout.
     */
    @JvmOverloads
    constructor(context: Context, orientation: Int = HORIZONTAL, reverseLayout: Boolean = false) : super(context, orientation, reverseLayout)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        val defaultLayoutParams = super.generateDefaultLayoutParams()
        return scaledLayoutParams(defaultLayoutParams)
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        val layoutParams = super.generateLayoutParams(lp)
        return scaledLayoutParams(layoutParams)
    }

    override fun generateLayoutParams(c: Context, attrs: AttributeSet): RecyclerView.LayoutParams {
        val layoutParams = super.generateLayoutParams(c, attrs)
        return scaledLayoutParams(layoutParams)
    }

    /**
     * With the list 1000 px wide and horizontal, each item width becomes 900 px; only the size
     * along the orientation changes.
     */
    private fun scaledLayoutParams(layoutParams: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        when (orientation) {
            HORIZONTAL -> layoutParams.width = (horizontalSpace * ratio).toInt()
            VERTICAL -> layoutParams.height = (verticalSpace * ratio).toInt()
        }

        return layoutParams
    }

    private val horizontalSpace: Int get() =
        width

    /**
     * Subtracts vertical padding; horizontalSpace uses the raw width.
     */
    private val verticalSpace: Int get() =
        height - paddingTop - paddingBottom
}
