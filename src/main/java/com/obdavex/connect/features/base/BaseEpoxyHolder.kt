/*
 * Gives Epoxy holders a view binding: bindView builds it from the item view through the subclass's
 * inflate, and withBinding passes it to an optional block, throwing until bindView has run.
 */
package com.obdavex.connect.features.base

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyHolder

abstract class BaseEpoxyHolder<VB : ViewBinding>(
) : EpoxyHolder() {

  var binding: VB? = null

  fun withBinding(block: (VB.() -> Unit)?): VB {
    val useBinding: VB =
        binding ?: throw IllegalStateException("Accessing binding outside of lifecycle: ${javaClass.simpleName}")
    block?.invoke(useBinding)
    return useBinding
  }

  abstract fun inflate(view: View): VB

  override fun bindView(itemView: View) {
    binding = inflate(itemView)
  }
}
