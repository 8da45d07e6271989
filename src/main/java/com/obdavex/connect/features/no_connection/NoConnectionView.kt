/*
 * Inflates the no-connection layout into this frame and binds its refresh button to the command
 * supplied through setProps.
 */
package com.obdavex.connect.features.no_connection

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.material.button.MaterialButton
import com.obdavex.connect.R
import com.obdavex.connect.utils.extensions.click

class NoConnectionView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

  /**
   * Inflating in init means refreshButton already exists when setProps looks it up.
   */
  init {
    inflate(context, R.layout.layout_no_connection, this)
  }

  fun setProps(props: NoConnectionProps?) {
    findViewById<MaterialButton>(R.id.refreshButton).click(props?.refresh)
  }

}
