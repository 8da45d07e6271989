/*
 * Shows the bio editing screen and redraws it from each EditBioProps emitted by an injected
 * LiveData. That LiveData is observed against the view lifecycle. render fills the title, hint and
 * text, attaches one text watcher per view, and wires up back and save. onDestroyView clears the
 * watcher so the next view gets its own.
 */
package com.obdavex.connect.features.profile.edit_bio

import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.material.transition.MaterialFadeThrough
import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFullscreenFragment
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.createAndAddChangeListener
import com.obdavex.connect.utils.extensions.hideKeyboard
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.visibleIf
import kotlinx.android.synthetic.main.fragment_edit_bio.*
import kotlinx.android.synthetic.main.view_edit_bio_toolbar_section.*
import org.kodein.di.generic.instance

class EditBioFragment : BaseFullscreenFragment() {

  /**
   * Resolved lazily from the Kodein container on first access, which happens in onActivityCreated.
   */
  private val props by instance<LiveData<EditBioProps>>()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    enterTransition = MaterialFadeThrough()
    exitTransition = MaterialFadeThrough()
    return doInflate(inflater, container, R.layout.fragment_edit_bio)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Observing with viewLifecycleOwner drops the observer when the view is destroyed, and null
    // emissions are skipped, so emissions reach render only while the view exists.
    props.observe(viewLifecycleOwner, Observer { props ->
      if (props != null) {
        render(props)
      }
    })
  }

  private var bioChangeListener: TextWatcher? = null

  override fun onDestroyView() {
    super.onDestroyView()
    // Without this reset, the null check in render would find the old watcher, and the new view's
    // text field would never get one.
    bioChangeListener = null
  }

  fun render(props: EditBioProps) {
    val stringRes = if (props.isPersonal) {
      R.string.profile_personal_bio_title
    } else {
      R.string.profile_work_bio_title
    }

    val hintRes = if (props.isPersonal) {
      R.string.profile_bio_hint_one_line
    } else {
      R.string.profile_bio_work_hint_one_line
    }

    password.hint = getString(hintRes)

    title.setTextIfChanged(getString(stringRes))
    password.setTextIfChanged(props.bio)

    // render runs on every emission, so the watcher is attached once; adding one per render would
    // call bioChanged several times per keystroke. Only the first emission's bioChanged for each
    // view is wired up.
    if (bioChangeListener == null) {
      bioChangeListener =
        password.createAndAddChangeListener(props.bioChanged)
    }

    backArrowImageView.click(props.back)
    // A null save command disables the button, and while isLoading is true the button is hidden
    // and progress is shown. For example, isLoading=true with a non-null save gives an enabled but
    // invisible save button.
    save.isEnabled = props.save != null
    save.visibleIf(props.isLoading.not())
    save.click(props.save)
    progress.visibleIf(props.isLoading)
  }

  override fun onPause() {
    super.onPause()
    context?.hideKeyboard(view)
  }
}
