/*
 * Renders the announcement details screen from props that arrive through an injected LiveData,
 * redrawing on each non-null value once the activity is created. An app bar offset listener
 * records whether the toolbar is fully collapsed and shows the small toolbar title only then.
 * Render reapplies that state, so a new props value does not re-expand the bar.
 */
package com.obdavex.connect.features.announcement_details.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.transition.MaterialFadeThrough
import com.obdavex.connect.R
import com.obdavex.connect.databinding.FragmentAnnouncementDetailsBinding
import com.obdavex.connect.features.base.BaseViewBindingFragment
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.loadCropImage
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.visibleIf
import org.kodein.di.generic.instance

class AnnouncementDetailsFragment
  : BaseViewBindingFragment<FragmentAnnouncementDetailsBinding>() {

  private val props by instance<LiveData<AnnouncementDetailsProps>>()
  // Written only by the offset listener and read by render.
  var isToolbarCollapsed = false

  override fun bind(layoutInflater: LayoutInflater, container: ViewGroup?,
    attachToRoot: Boolean): FragmentAnnouncementDetailsBinding {
    return FragmentAnnouncementDetailsBinding.inflate(layoutInflater, container, attachToRoot)
      .apply {
        // Lets the layout extend behind the system bars while keeping insets stable.
        root.systemUiVisibility = (
          View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
          )
      }
  }

  override fun setupViews() {
    super.setupViews()

    enterTransition = MaterialFadeThrough()
    exitTransition = MaterialFadeThrough()

    binding?.appBarLayout?.addOnOffsetChangedListener(
      AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        if (appBarLayout.totalScrollRange == 0) {
          return@OnOffsetChangedListener
        }
        // The offset runs from 0 when expanded down to minus the scroll range, so with a range of
        // 300 only an offset of -300 counts as collapsed.
        isToolbarCollapsed = appBarLayout.totalScrollRange + verticalOffset == 0
        binding?.announcementToolbarTitle?.visibleIf(appBarLayout.totalScrollRange + verticalOffset == 0)
      })
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // Tied to the view lifecycle so updates stop when the view is destroyed.
    props.observe(viewLifecycleOwner, Observer {
      if(it != null) render(it)
    })
  }

  fun render(props: AnnouncementDetailsProps) {
    withBinding {
      backArrowImageView.click(props.close)
      announcementAction.click(props.open)
      // Applied without animation, so a re-render keeps the stored collapse state.
      appBarLayout.setExpanded(!isToolbarCollapsed, false)
      announcementSocial.render(props.social) {
      }

      announcementImage.loadCropImage(props.image)
      announcementToolbarTitle.setTextIfChanged(props.title)
      announcmentSubtitle.setTextIfChanged(props.subtitle)
      announcmentTitle.setTextIfChanged(props.title)
      announcmentText.setTextIfChanged(props.text)
      // Falls back to a string resource when the props give no label.
      announcementAction.setTextIfChanged(props.buttonLabel ?: getString(R.string.notifications_announcement_open))
      announcmentText.visibleIf(props.text != null)
      announcmentTitle.visibleIf(props.title != null)
      announcmentSubtitle.visibleIf(props.subtitle != null)
      announcementSocial.visibleIf(true)
      announcementAction.visibleIf(true)

      // Once props render, the progress indicator is hidden and the content stays visible.
      progress.visibleIf(false)
    }
  }

}
