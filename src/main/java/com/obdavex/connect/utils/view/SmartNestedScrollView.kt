/*
 * Changes how a NestedScrollView measures its direct children. A child with a RecyclerView
 * anywhere in its subtree gets an AT_MOST height spec sized only by its own vertical margins.
 * Every other child goes through the standard margin-aware measurement.
 */
package com.obdavex.connect.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

open class SmartNestedScrollView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    NestedScrollView(context, attrs, defStyleAttr) {

  override fun measureChildWithMargins(
      child: View?,
      parentWidthMeasureSpec: Int,
      widthUsed: Int,
      parentHeightMeasureSpec: Int,
      heightUsed: Int,
  ) {
    if (findNestedRecyclerView(child) != null) {
      // A child holding a RecyclerView is measured with an at-most height of its vertical margins
      val lp = child?.layoutParams as MarginLayoutParams
      // For example, margins of 8 and 16 give an AT_MOST limit of 24, whatever the parent's height
      // spec or heightUsed is.
      val heightMeasureSpec =
          MeasureSpec.makeMeasureSpec(lp.topMargin + lp.bottomMargin, MeasureSpec.AT_MOST)
      child.measure(parentWidthMeasureSpec, heightMeasureSpec)
    } else {
      super.measureChildWithMargins(
          child,
          parentWidthMeasureSpec,
          widthUsed,
          parentHeightMeasureSpec,
          heightUsed
      )
    }
  }

  // Searches depth-first in child index order and returns the first RecyclerView found. It returns
  // null for a null view or a non-group view without one.
  private fun findNestedRecyclerView(view: View?): RecyclerView? {
    if (view is RecyclerView) {
      return view
    } else if (view is ViewGroup) {
      for (i in 0 until view.childCount) {
        val childView = view.getChildAt(i)
        val nestedRecycleView = findNestedRecyclerView(childView)
        if (nestedRecycleView != null) {
          return nestedRecycleView
        }
      }
    }
    return null
  }
}
