/*
 * Shows another member's profile, or the user's own, from a LiveData of MemberDetailsProps that
 * Kodein provides for the user id in the navigation arguments. Each emission is passed to render,
 * which rebuilds the photo carousel, binds the paginated profile data list and sets which action
 * buttons are visible and what they do, based on friend status and whether the profile is the
 * user's own. User actions go back through commands carried in the props. Carousel position and
 * toolbar collapse state are kept across renders, so a redraw does not jump the view.
 */
package com.obdavex.connect.features.profile.member_details.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.addGlidePreloader
import com.airbnb.epoxy.glidePreloader
import com.airbnb.epoxy.preload.EpoxyModelPreloader
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.transition.MaterialFadeThrough
import com.obdavex.connect.R
import com.obdavex.connect.databinding.FragmentUserProfileBinding
import com.obdavex.connect.features.base.BaseViewBindingFragment
import com.obdavex.connect.features.profile.member_details.ui.MemberDetailsProps.FriendStatusProps.Friend
import com.obdavex.connect.features.profile.member_details.ui.MemberDetailsProps.FriendStatusProps.MyFriendRequestPending
import com.obdavex.connect.features.profile.member_details.ui.MemberDetailsProps.FriendStatusProps.NotFriend
import com.obdavex.connect.features.profile.member_details.ui.MemberDetailsProps.FriendStatusProps.UserFriendRequestPending
import com.obdavex.connect.features.profile.member_details.ui.adapter.MemberDetailsDataAdapter
import com.obdavex.connect.features.profile.member_details.ui.adapter.view_holders.ProfileDataViewHolder
import com.obdavex.connect.features.profile.my_profile.ui.LinePagerIndicatorDecoration
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.extensions.addScrollListener
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.showLogoutDialog
import com.obdavex.connect.utils.extensions.visibleIf
import com.obdavex.connect.utils.image.ImageLoaderManager
import com.obdavex.connect.utils.popup.DialogUtils
import com.obdavex.connect.utils.popup.PopupWindowHelper
import com.obdavex.connect.utils.view.recycler.PaginationHandler
import kotlinx.coroutines.Job
import org.kodein.di.generic.instance

class MemberDetailsFragment :
  BaseViewBindingFragment<FragmentUserProfileBinding>() {
  private val arguments: MemberDetailsFragmentArgs by navArgs()

  /**
   * Assigned in onActivityCreated; setupViews' scroll listener reads it only after a scroll
   * settles, once the view exists.
   */
  lateinit var props: LiveData<MemberDetailsProps>
  var latestProps: MemberDetailsProps? = null
  var job: Job? = null

  /**
   * Updated by the app bar offset listener and read by render, which reapplies it so a new
   * emission does not re-expand a collapsed header.
   */
  var isToolbarCollapsed = false

  /**
   * Nested views in the adapter can ask to stop the list from intercepting touches; the request
   * goes to profileDataRecycler, and that call also passes it up to the recycler's parents.
   */
  private val profileDataAdapter = MemberDetailsDataAdapter { disable ->
    binding?.profileDataRecycler?.requestDisallowInterceptTouchEvent(disable)
  }

  val paginationHandler =
    PaginationHandler<MemberDetailsProps.ProfileDataProps, ProfileDataViewHolder>(profileDataAdapter)

  /**
   * Inflated once, on first use, so every friend request reply reuses the same dialog and its
   * approve and reject views.
   */
  private val bottomSheetDialog by lazy {
    val dialogView = layoutInflater.inflate(R.layout.view_friend_request_answer, null)
    BottomSheetDialog(requireContext()).apply {
      setContentView(dialogView)
    }
  }

  override fun bind(
    layoutInflater: LayoutInflater,
    container: ViewGroup?,
    attachToRoot: Boolean
  ): FragmentUserProfileBinding {
    val binding = FragmentUserProfileBinding.inflate(layoutInflater, container, attachToRoot)

    // Lets the layout draw behind the status bar while keeping insets stable.
    binding.root.systemUiVisibility =
      View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

    return binding
  }

  override fun setupViews() {
    super.setupViews()
    enterTransition = MaterialFadeThrough()
    exitTransition = MaterialFadeThrough()
    withBinding {
      // verticalOffset runs from 0 (fully expanded) down to -totalScrollRange, so the header
      // counts as collapsed only when their sum is 0. For example, range 300 and offset -300 gives
      // collapsed. When the range is 0 the update is skipped, because offset 0 would otherwise
      // always read as collapsed.
      appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        if (appBarLayout.totalScrollRange != 0) {
          isToolbarCollapsed = appBarLayout.totalScrollRange + verticalOffset == 0
          userName.visibleIf(appBarLayout.totalScrollRange + verticalOffset == 0)
        }
      })

      // Uses Glide to load the crop request for the carousel's upcoming images before they scroll
      // into view.
      photosRecylcer.addGlidePreloader(
        Glide.with(requireContext()),
        preloader = EpoxyModelPreloader.glidePreloader { requestManager, epoxyModel: ProfileImageView_, _ ->
          ImageLoaderManager.buildRequestForCropImage(requestManager, epoxyModel.imageUrl())
        }
      )

      photosRecylcer.addItemDecoration(LinePagerIndicatorDecoration())
      photosRecylcer.setPaddingDp(0)

      // Report the photo the carousel settled on
      photosRecylcer.addScrollListener { state ->
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
          val layoutManager = photosRecylcer.layoutManager as LinearLayoutManager
          // The first visible position is used as the settled photo, because the carousel shows
          // one page at a time.
          val currentFocus = layoutManager.findFirstVisibleItemPosition()
          props.value?.images?.positionChanged?.invoke(currentFocus)
        }
      }
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // The Kodein binding is looked up with the member's user id, so each profile gets its own
    // props stream.
    val props: LiveData<MemberDetailsProps> by instance(arg = arguments.auth0userId)
    this.props = props
    // Observing with viewLifecycleOwner stops updates once the view is destroyed; null emissions
    // are ignored.
    props.observe(viewLifecycleOwner, Observer { props ->
      if (props == null) return@Observer

      latestProps = props
      render(props)
    })
  }

  override fun onDestroyView() {
    // The adapter is a field that outlives the view, so it is detached first to unregister the
    // destroyed RecyclerView from it.
    binding?.profileDataRecycler?.adapter = null
    super.onDestroyView()
  }

  private fun render(props: MemberDetailsProps) {
    withBinding {
      // No animation, so a re-render keeps the header state without visible movement.
      appBarLayout.setExpanded(!isToolbarCollapsed, false)

      fun showLogoutPopup() {
        val item = PopupWindowHelper.PopupItem(
          Command {
            context?.let { showLogoutDialog(it, props.logout) }
          },
          R.string.profile_logout
        )
        PopupWindowHelper.showListPopup(settingsImageView, listOf(item), Gravity.END)
      }

      settingsImageView.click { showLogoutPopup() }
      userName.setTextIfChanged(props.name)
      // Carousel models are keyed by image id, so only changed photos are rebuilt.
      photosRecylcer.withModels {
        props.images.items.forEach { op ->
          ProfileImageView_().id(op.id).imageUrl(op.url).swipeNext(op.swipeNext).swipePrev(op.swipePrev).addTo(this)
        }
      }
      val layoutManager = photosRecylcer.layoutManager as LinearLayoutManager
      val currentFocus = layoutManager.findFirstVisibleItemPosition()
      // NO_POSITION means nothing is laid out yet, so no scroll is attempted. Otherwise, if the
      // view shows 0 and props say 2, the carousel scrolls to 2. Because the scroll listener
      // reports settled positions back, a user's swipe normally matches props and does not trigger
      // a scroll.
      if (currentFocus != RecyclerView.NO_POSITION && currentFocus != props.images.position) {
        photosRecylcer.smoothScrollToPosition(props.images.position)
      }
      photosRecylcer.visibleIf(props.images.items.isNotEmpty())
      // Three empty or edit states: other members with no photos get a placeholder, and the user's
      // own profile gets the edit button plus its own empty prompt.
      userPhotoEmpty.visibleIf(props.images.items.isEmpty() && !props.isCurrentUser)
      editPhoto.visibleIf(props.isCurrentUser)
      myPhotoEmpty.visibleIf(props.images.items.isEmpty() && props.isCurrentUser)

      editPhoto.click(props.images.openEditPhotos)
      myPhotoEmpty.click(props.images.openEditPhotos)

      backArrowImageView.visibleIf(true)
      settingsImageView.visibleIf(props.isCurrentUser)
      // The report option needs a known friend status and is never offered on the user's own
      // profile.
      optionsImageView.visibleIf(props.friendStatus != null && !props.isCurrentUser)
      settingsImageView.click {
        showLogoutPopup()
      }

      optionsImageView.click {
        val item = PopupWindowHelper.PopupItem(
          CommandWith(::showReportUserDialog).bind(props),
          R.string.user_profile_flag_as_inappropriate,
          R.drawable.ic_flag_solid
        )
        PopupWindowHelper.showListPopup(optionsImageView, listOf(item), Gravity.END)
      }

      backArrowImageView.click(props.back)
      // Runs whenever an emission carries this command: it is invoked first, then the report
      // success dialog is shown.
      props.showConfirmationPopup?.let { op ->
        op.invoke()
        showReportSuccessDialog()
      }
      // Attaches the handler to the data list, then passes it the current page data and the
      // loading flag for more posts.
      paginationHandler.run {
        setup(profileDataRecycler)
        update(props.profileDataPagination, props.isMorePostsLoading)
      }

      buttonsContainer.visibleIf(!props.isCurrentUser)
      chatAction.visibleIf(props.message != null)
      chatAction.click(props.message)
      // Any status other than Friend, including null, shows the gradient behind the action
      // buttons.
      whiteGradient.visibleIf(props.message != null || props.friendStatus !is Friend)
      leftAction.visibleIf(props.friendStatus !is Friend)
      // Must follow the visibility line above, because setupLeftProfileButton hides the button
      // again for null and incoming request states.
      setupLeftProfileButton(leftAction, props)
      friendAction.visibleIf(props.friendStatus is UserFriendRequestPending)
      friendAction.click {
        // Smart cast gives access to approve and reject. The dialog's handlers are rebound on each
        // tap, so they always use the props of the latest render that set this click.
        if (props.friendStatus is UserFriendRequestPending) {
          bottomSheetDialog.findViewById<TextView>(R.id.approveFriendRequest)?.click {
            props.friendStatus.approve.invoke()
            bottomSheetDialog.dismiss()
          }
          bottomSheetDialog.findViewById<TextView>(R.id.rejectFriendRequest)
            ?.click {
              props.friendStatus.reject.invoke()
              bottomSheetDialog.dismiss()
            }
        }
        bottomSheetDialog.show()
      }
    }
  }

  private fun showReportSuccessDialog() {
    DialogUtils.createImageTitleMessageOkDialog(
      context = requireContext(),
      title = getString(R.string.user_profile_report_user_success_title),
      message = getString(R.string.user_profile_report_user_success_message),
      imageRes = R.drawable.ic_circle_tick,
      okText = R.string.user_profile_report_user_success_button,
      okColor = R.color.bright_blue
    ).show()
  }

  private fun showReportUserDialog(props: MemberDetailsProps) {
    DialogUtils.createDialogWithChips(
      context = requireContext(),
      layoutResId = R.layout.layout_dialog_report_user,
      entityId = props.userId,
      yes = props.report
    ).show()
  }

  /**
   * Sets the floating button's icon and action for each friend state. States that hide it still
   * get their handler replaced or left unchanged, and Friend clears it to a no-op.
   */
  private fun setupLeftProfileButton(button: FloatingActionButton, props: MemberDetailsProps) {
    when (val friendState = props.friendStatus) {
      null -> {
        button.visibleIf(false)
      }
      is NotFriend -> {
        button.click {
          // The request is sent at once; the snackbar's undo then runs cancelRequest to take it
          // back.
          friendState.sendRequest()
          binding?.let { op ->
            showSnackbar(op.coordinator, op.buttonsContainer, friendState.cancelRequest)
          }
        }
        button.setImageResource(R.drawable.ic_addfriend)
      }
      is MyFriendRequestPending -> {
        button.click {
          // A pending outgoing request can only be cancelled, offered through a one-item popup.
          PopupWindowHelper.showListPopup(
            button, listOf(
              PopupWindowHelper.PopupItem(
                friendState.cancelRequest,
                R.string.user_profile_cancel_request_title
              )
            ),
            Gravity.START
          )
        }
        button.setImageResource(R.drawable.ic_pendingfriend)
      }
      is UserFriendRequestPending -> {
        button.visibleIf(false)
      }
      is Friend -> {
        button.visibleIf(false)
        button.click {}
      }
    }
  }

  private fun showSnackbar(container: ViewGroup, anchor: View, cancelRequest: Command) {
    val snacky = Snackbar
      .make(container, R.string.user_profile_friend_request_sent, 0)
      .apply {
        view.background =
          ResourcesCompat.getDrawable(
            resources,
            R.drawable.rounded_corners,
            null
          )
        setTextColor(ContextCompat.getColor(requireContext(), R.color.bluish_green))

        // snackbar_text and snackbar_action are the Material Snackbar's own view ids, restyled
        // here with the app fonts.
        view.findViewById<TextView>(R.id.snackbar_text).typeface =
          ResourcesCompat.getFont(
            requireContext(),
            R.font.gilroy_medium
          )

        view.findViewById<TextView>(R.id.snackbar_action).run {
          textSize = 15f
          isAllCaps = false
          typeface =
            ResourcesCompat.getFont(
              requireContext(),
              R.font.gilroy_bold
            )
        }

        setActionTextColor(ContextCompat.getColor(requireContext(), R.color.bright_blue))
        setAction(getString(R.string.user_profile_undo)) { cancelRequest() }
        // Anchoring places the snackbar above the button row instead of covering it.
        setAnchorView(anchor)
      }

    snacky.show()
  }
}
