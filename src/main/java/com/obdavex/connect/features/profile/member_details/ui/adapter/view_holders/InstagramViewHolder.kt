/*
 * Binds the Instagram section of a member profile row, choosing its title, photo grid, header,
 * progress bar, expired overlay and action button from the subtype of props.socialNetwork.
 * Visibility is set first from general subtype rules, and the later when block then overrides some
 * of it and wires the action button's click, label and color for that subtype. Because later calls
 * replace earlier ones, the order of the steps decides what is finally shown. The photo adapter
 * belongs to this holder and receives a new list on every bind.
 */
package com.obdavex.connect.features.profile.member_details.ui.adapter.view_holders

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.obdavex.connect.R
import com.obdavex.connect.features.profile.member_details.ui.InstagramPhotosAdapter
import com.obdavex.connect.features.profile.member_details.ui.MemberDetailsProps
import com.obdavex.connect.features.profile.member_details.ui.SocialNetworkProps
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.visibleIf

class InstagramViewHolder(val view: View) : ProfileDataViewHolder(view) {

  /**
   * Created on first use and then reused by every later bind of this holder, so the grid keeps one
   * adapter across rebinds.
   */
  private val instagramPhotosAdapter by lazy { InstagramPhotosAdapter(view.context) }

  fun bind(props: MemberDetailsProps.ProfileDataProps.Instagram) {

    // Only when the viewer's own Instagram is disconnected does the title use the not-connected
    // text; every other subtype uses the latest-photos title.
    val isMineDisconnected = props.socialNetwork is SocialNetworkProps.MySocialDisconnected
    view.findViewById<TextView>(R.id.social_title).setTextIfChanged(
      view.context.getString(
        when (isMineDisconnected) {
          true -> R.string.profile_instagram_title_mine_not_connected
          else -> R.string.profile_instagram_title_latest
        }
      )
    )

    view.findViewById<RecyclerView>(R.id.instagram_photos_recycler).let { recycler ->
      if (recycler.adapter == null) {
        recycler.adapter = instagramPhotosAdapter
      }
    }

    props.instagramPhotos.let {
      // Submitted on every bind, including an empty list; emptiness only hides the grid and does
      // not skip the submit.
      instagramPhotosAdapter.submitList(it)
    }

    view.findViewById<RecyclerView>(R.id.instagram_photos_recycler).visibleIf(props.instagramPhotos.isNotEmpty())
    // A first value for the viewer's connected state; the connected branch below replaces it with
    // the isLoading flag.
    view.findViewById<ProgressBar>(R.id.instagram_progress).visibleIf(props.socialNetwork is SocialNetworkProps.MySocialConnected)

    // Hide the social header when the member hasn't connected or the connection expired
    view.findViewById<MaterialButton>(R.id.social_action).visibleIf(
      props.socialNetwork !is SocialNetworkProps.MemberSocialDisconnected &&
        props.socialNetwork !is SocialNetworkProps.MySocialExpired
    )
    // Same condition as the action button: the header stays visible for every subtype except
    // MemberSocialDisconnected and MySocialExpired.
    view.findViewById<TextView>(R.id.social_title).visibleIf(
      props.socialNetwork !is SocialNetworkProps.MemberSocialDisconnected &&
        props.socialNetwork !is SocialNetworkProps.MySocialExpired
    )
    view.findViewById<ImageView>(R.id.social_icon).visibleIf(
      props.socialNetwork !is SocialNetworkProps.MemberSocialDisconnected &&
        props.socialNetwork !is SocialNetworkProps.MySocialExpired
    )
    view.findViewById<TextView>(R.id.social_nickname).visibleIf(
      props.socialNetwork !is SocialNetworkProps.MemberSocialDisconnected &&
        props.socialNetwork !is SocialNetworkProps.MySocialExpired
    )

    // Show the expired-state elements only when the connection expired
    view.findViewById<View>(R.id.instagram_expired).visibleIf(props.socialNetwork is SocialNetworkProps.MySocialExpired)
    // The overlay and gradient show only for MySocialExpired, which is the same state that hides
    // the header above.
    view.findViewById<View>(R.id.expired_gradient).visibleIf(props.socialNetwork is SocialNetworkProps.MySocialExpired)

    // Subtypes without a branch, such as MemberSocialDisconnected, keep the text and click
    // listeners from the previous bind, but their header views were hidden above.
    when (val socialNetwork = props.socialNetwork) {
      is SocialNetworkProps.MySocialConnected -> {
        view.findViewById<TextView>(R.id.social_nickname).setTextIfChanged(socialNetwork.socialNickname)

        // Progress and action swap places: isLoading true shows the spinner and hides Disconnect,
        // and false does the reverse.
        view.findViewById<ProgressBar>(R.id.instagram_progress).visibleIf(socialNetwork.isLoading)
        view.findViewById<MaterialButton>(R.id.social_action).visibleIf(!socialNetwork.isLoading)

        view.findViewById<MaterialButton>(R.id.social_action).click(socialNetwork.disconnect)
        view.findViewById<MaterialButton>(R.id.social_action).setTextIfChanged(view.context.getText(R.string.profile_disconnect))
        view.findViewById<MaterialButton>(R.id.social_action).setTextColor(ContextCompat.getColor(view.context, R.color.cool_gray))
      }
      is SocialNetworkProps.MySocialDisconnected -> {
        // Without a connected account there is no nickname, so the nickname slot shows a fixed
        // Instagram label instead.
        view.findViewById<TextView>(R.id.social_nickname).setTextIfChanged(view.context.getString(R.string.profile_instagram_title))

        view.findViewById<MaterialButton>(R.id.social_action).click(socialNetwork.connect)
        view.findViewById<MaterialButton>(R.id.social_action).setTextIfChanged(view.context.getText(R.string.profile_connect))
        view.findViewById<MaterialButton>(R.id.social_action).setTextColor(ContextCompat.getColor(view.context, R.color.bright_blue))
      }
      is SocialNetworkProps.MemberSocialConnected -> {
        view.findViewById<TextView>(R.id.social_nickname).setTextIfChanged(socialNetwork.socialNickname)

        view.findViewById<MaterialButton>(R.id.social_action).click(socialNetwork.viewProfile)
        view.findViewById<MaterialButton>(R.id.social_action).setTextIfChanged(view.context.getText(R.string.profile_view_social_profile))
        view.findViewById<MaterialButton>(R.id.social_action).setTextColor(ContextCompat.getColor(view.context, R.color.bright_blue))
      }
      is SocialNetworkProps.MySocialExpired -> {
        // The expired state uses its own login button inside the overlay, because social_action
        // was hidden by the rule above.
        view.findViewById<MaterialButton>(R.id.instaExpiredLoginButton).click(socialNetwork.connect)
      }
      else -> {}
    }
  }
}
