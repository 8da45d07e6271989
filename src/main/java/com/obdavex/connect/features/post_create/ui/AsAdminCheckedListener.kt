/*
 * Forwards each toggle of the post-as-admin checkbox to the network audience's shouldNotifyChanged
 * callback, passing the new checked state.
 */
package com.obdavex.connect.features.post_create.ui

import android.widget.CompoundButton

/** The "post as admin" checkbox. */
internal class AsAdminCheckedListener(private val owner: CreatePostRenderAction) :
  CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    (owner.props.audience.postTo as CreatePostProps.PostTo.Network).shouldNotifyChanged.invoke(isChecked)
  }
}
