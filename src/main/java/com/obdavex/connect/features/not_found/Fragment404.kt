/*
 * Shows a not-found screen with fade-through transitions and a back button that pops the current
 * screen through the injected core's routing operations. onCreateView inflates the layout through
 * doInflate, and onViewCreated then wires the button, so the button lookup depends on that order.
 */
package com.obdavex.connect.features.not_found

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.button.MaterialButton
import com.google.android.material.transition.MaterialFadeThrough
import com.obdavex.connect.R
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.base.BaseFragment
import com.obdavex.connect.utils.extensions.click
import org.kodein.di.generic.instance

class Fragment404 : BaseFragment() {

  /**
   * Resolved lazily from the Kodein container on first access, which here is the back-button
   * click.
   */
  private val core: Core by instance()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {

    // Both transitions are set before the view is returned, so they are in place when this
    // fragment enters or exits.
    enterTransition = MaterialFadeThrough()
    exitTransition = MaterialFadeThrough()

    return doInflate(
      inflater,
      container,
      R.layout.fragment_content_not_found
    )
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    // The non-null assertion relies on onViewCreated running only after onCreateView has returned
    // a view.
    this.view!!.findViewById<MaterialButton>(R.id.backButton).click {
      core.routingOperations.popCurrentScreen()
    }
  }

}
