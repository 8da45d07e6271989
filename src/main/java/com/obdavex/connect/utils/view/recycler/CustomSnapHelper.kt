/*
 * Choosing the snap target and measuring the scroll to it both go through distanceToStart. Because
 * of that, the view that findSnapView picks is the same one that calculateDistanceToFinalSnap then
 * moves onto the padded start edge.
 */
package com.obdavex.connect.utils.view.recycler

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps the item nearest to the start edge so that it lines up with the list's start padding
 * (LinearSnapHelper centres it instead). It replaces a fling listener already set on the list,
 * where a plain SnapHelper would throw.
 */
class CustomSnapHelper : LinearSnapHelper() {

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        // When this helper is already the list's fling listener, it is kept, so super sees the
        // same list; a null list skips the clear through the safe call.
        if (recyclerView?.onFlingListener !== this) recyclerView?.onFlingListener = null
        super.attachToRecyclerView(recyclerView)
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        // Index 0 holds the x scroll and index 1 the y scroll, and an axis that cannot scroll
        // stays 0. For example, a decorated start of 40 with a start padding of 16 gives 24.
        val distance = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            distance[0] = distanceToStart(targetView, OrientationHelper.createHorizontalHelper(layoutManager))
        }
        if (layoutManager.canScrollVertically()) {
            distance[1] = distanceToStart(targetView, OrientationHelper.createVerticalHelper(layoutManager))
        }
        return distance
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        // When both axes scroll, horizontal is used; when neither does, no view is snapped.
        val helper = when {
            layoutManager.canScrollHorizontally() -> OrientationHelper.createHorizontalHelper(layoutManager)
            layoutManager.canScrollVertically() -> OrientationHelper.createVerticalHelper(layoutManager)
            else -> return null
        }
        var closestChild: View? = null
        var closestDistance = Int.MAX_VALUE
        for (i in 0 until layoutManager.childCount) {
            val child = layoutManager.getChildAt(i) ?: continue
            val distance = Math.abs(distanceToStart(child, helper))
            // The strict comparison keeps the earlier child on a tie: children at -30 and 30 both
            // measure 30, and the first one wins.
            if (distance < closestDistance) {
                closestDistance = distance
                closestChild = child
            }
        }
        return closestChild
    }

    /**
     * Positive when the view starts after the padded edge, and negative once it has moved past it.
     */
    private fun distanceToStart(targetView: View, helper: OrientationHelper): Int =
        helper.getDecoratedStart(targetView) - helper.startAfterPadding
}
