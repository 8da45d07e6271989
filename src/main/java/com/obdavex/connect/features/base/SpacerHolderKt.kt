@file:JvmName("SpacerHolderKt")

package com.obdavex.connect.features.base

import com.airbnb.epoxy.EpoxyController

fun EpoxyController.addSpacer(size: Int) {
  add(
      SpacerHolder_()
          .id("spacer${Math.random()}")
          .size(size)
  )
}
