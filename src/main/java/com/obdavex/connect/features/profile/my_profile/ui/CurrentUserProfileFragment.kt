/*
 * Renders the user's own profile screen from an injected LiveData of props, redrawing everything
 * on each non-null emission. setupViews attaches listeners once: the app bar listener records
 * whether the toolbar is fully collapsed and shows the name only then, and the photo carousel
 * reports its first visible position through the props callback when scrolling stops. render
 * rebuilds the photo models, scrolls the carousel to the position held in props, toggles the empty
 * and edit views, and passes pagination data to the handler for the details list. The collapse
 * flag is kept in a field so each render can restore it.
 */
package com.obdavex.connect.features.profile.my_profile.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.addGlidePreloader
import com.airbnb.epoxy.glidePreloader
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.obdavex.connect.R
import com.obdavex.connect.databinding.FragmentUserProfileBinding
import com.obdavex.connect.features.base.BaseViewBindingFragment
import com.obdavex.connect.features.profile.member_details.ui.ProfileImageView_
import com.obdavex.connect.features.profile.member_details.ui.adapter.MemberDetailsDataAdapter
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.extensions.addScrollListener
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.showLogoutDialog
import com.obdavex.connect.utils.extensions.visibleIf
import com.obdavex.connect.utils.image.ImageLoaderManager
import com.obdavex.connect.utils.popup.PopupWindowHelper
import com.obdavex.connect.utils.view.recycler.PaginationHandler
import org.kodein.di.generic.instance

class CurrentUserProfileFragment : BaseViewBindingFragment<FragmentUserProfileBinding>() {

  private val props by instance<LiveData<CurrentUserProfileProps>>()
  /**
   * Written by the app bar listener and read in render, so a re-render does not expand a collapsed
   * toolbar.
   */
  private var isToolbarCollapsed = false

  /**
   * The callback sets whether the details recycler's parents may intercept touches; after the view
   * is gone binding is null and the call is skipped.
   */
  private val profileDataAdapter = MemberDetailsDataAdapter {
    binding?.profileDataRecycler?.requestDisallowInterceptTouchEvent(it)
  }
  /**
   * Wraps the same adapter instance; render calls setup and update on it every time.
   */
  val paginationHandler = PaginationHandler(profileDataAdapter)

  override fun bind(
    layoutInflater: LayoutInflater,
    container: ViewGroup?,
    attachToRoot: Boolean
  ) = FragmentUserProfileBinding.inflate(layoutInflater, container, attachToRoot)
      .apply {
        // Lets the layout draw under the status bar while keeping insets stable.
        root.systemUiVisibility =
          View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
      }

  override fun setupViews() {
    super.setupViews()
    withBinding {
      val binding = this
      binding.appBarLayout.addOnOffsetChangedListener(
        AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
          if (appBarLayout.totalScrollRange != 0) {
            // verticalOffset runs from 0 when expanded to minus totalScrollRange when collapsed,
            // e.g. range 300 and offset -300 gives 0, meaning fully collapsed; the guard above
            // keeps a bar with no scroll range from counting as collapsed.
            val collapsedOffset = appBarLayout.totalScrollRange + verticalOffset
            isToolbarCollapsed = collapsedOffset == 0
            binding.userName.visibleIf(collapsedOffset == 0)
          }
        }
      )
      // Preloads the cropped image request for upcoming ProfileImageView_ models using each
      // model's URL.
      binding.photosRecylcer
          .addGlidePreloader(
              Glide.with(requireContext()),
              preloader = glidePreloader { requestManager, epoxyModel: ProfileImageView_, _ ->
                ImageLoaderManager.buildRequestForCropImage(requestManager, epoxyModel.imageUrl())
              }
          )
      binding.photosRecylcer.addItemDecoration(LinePagerIndicatorDecoration())
      binding.photosRecylcer.setPaddingDp(0)
      // Report the visible photo once scrolling has settled
      binding.photosRecylcer.addScrollListener {
        if (it == RecyclerView.SCROLL_STATE_IDLE) {
          val position =
            (binding.photosRecylcer.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
          // Before the first props arrive, value is null and no position is reported.
          props.value?.images?.positionChanged?.invoke(position)
        }
      }
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Tied to the view lifecycle, so rendering stops when the view is destroyed; null values are
    // dropped.
    props.observe(viewLifecycleOwner, { it?.also { render(it) } })
  }

  override fun onDestroyView() {
    // The adapter field outlives the view, so it is detached here before the view goes away.
    binding?.profileDataRecycler?.adapter = null
    super.onDestroyView()
  }

  fun render(props: CurrentUserProfileProps) {
    withBinding {
      val binding = this
      // Without animation, so restoring the collapsed state does not visibly jump.
      binding.appBarLayout.setExpanded(!isToolbarCollapsed, false)

      // Re-registered on each render so the logout action uses the latest props.
      binding.settingsImageView.click {
        PopupWindowHelper.showListPopup(
          binding.settingsImageView,
          listOf(
            PopupWindowHelper.PopupItem(Command {
              context?.let { showLogoutDialog(it, props.logout) }
            }, R.string.profile_logout)
          ),
          Gravity.END
        )
      }

      binding.userName.setTextIfChanged(props.name)
      binding.photosRecylcer.withModels {
        props.images.items.map { image ->
          ProfileImageView_()
              .id(image.id)
              .imageUrl(image.url)
              .swipeNext(image.swipeNext)
              .swipePrev(image.swipePrev)
              .addTo(this)
        }
      }

      val scrollManager = binding.photosRecylcer.layoutManager as LinearLayoutManager
      val position = scrollManager.findFirstVisibleItemPosition()
      // Scrolls only once items are laid out and the visible item differs from props, e.g. visible
      // 0 with props position 2 scrolls to 2; if the next props also carry 2, no further scroll
      // happens.
      if (position != RecyclerView.NO_POSITION && position != props.images.position) {
        binding.photosRecylcer.smoothScrollToPosition(props.images.position)
      }

      binding.photosRecylcer.visibleIf(props.images.items.isNotEmpty())
      binding.userPhotoEmpty.visibleIf(false)

      binding.editPhoto.visibleIf(true)
      binding.myPhotoEmpty.visibleIf(props.images.items.isEmpty())
      binding.editPhoto.click(props.images.openEditPhotos)
      binding.myPhotoEmpty.click(props.images.openEditPhotos)

      // Runs on each render against the same recycler before update receives the new page data.
      paginationHandler.setup(binding.profileDataRecycler)
      paginationHandler.update(props.profileDataPagination, props.isMorePostsLoading)

      binding.settingsImageView.visibleIf(true)
      binding.buttonsContainer.visibleIf(false)
    }
  }
}
