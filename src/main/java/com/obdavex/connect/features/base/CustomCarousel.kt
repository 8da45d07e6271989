/*
 * Epoxy carousel laid out as a horizontal, non-reversed list.
 */
package com.obdavex.connect.features.base

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel

class CustomCarousel(context: Context) : Carousel(context) {

  init {
    // Keeps its scrolls from being dispatched as nested scrolls to an enclosing scrolling parent.
    setNestedScrollingEnabled(false)
  }

  override fun createLayoutManager(): RecyclerView.LayoutManager =
      LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false)
}
