/*
 * Full-screen fragment that shows a network's title, description, up to six member avatars and a
 * shortened member count. It observes injected props LiveData tied to the view lifecycle and
 * redraws every view on each non-null value, wiring the see-all and close commands to their views.
 */
package com.obdavex.connect.features.network_info.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LiveData
import com.google.android.material.transition.MaterialFadeThrough
import com.obdavex.connect.R
import com.obdavex.connect.databinding.FragmentNetworkInfoBinding
import com.obdavex.connect.features.base.BaseViewBindingFullScreenFragment
import com.obdavex.connect.utils.extensions.clickWithAnim
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.loadCircularImage
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.toShortNumber
import com.obdavex.connect.utils.extensions.visibleIf
import org.kodein.di.generic.instance

class NetworkInfoFragment : BaseViewBindingFullScreenFragment<FragmentNetworkInfoBinding>() {

  private val props by instance<LiveData<NetworkInfoProps>>()

  override fun bind(
    layoutInflater: LayoutInflater,
    container: ViewGroup?,
    attachToRoot: Boolean
  ) = FragmentNetworkInfoBinding.inflate(layoutInflater, container, attachToRoot)

  override fun setupViews() {
    super.setupViews()
    enterTransition = MaterialFadeThrough()
    exitTransition = MaterialFadeThrough()
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so render is
    // not called without a view.
    props.observe(viewLifecycleOwner) {
      if (it != null) render(it)
    }
  }

  fun render(props: NetworkInfoProps) = withBinding {
    networkTitle.setTextIfChanged(props.networkTitle)
    // A null or empty description shows the placeholder string instead.
    networkDescription.setTextIfChanged(
      props.networkDescription.takeIf { !it.isNullOrEmpty() }
        ?: getString(R.string.networks_description_placeholder)
    )
    // Each slot reads one index. With three avatars, slots four to six get null and are hidden,
    // and any avatar past the sixth is never shown. A null entry inside the list also hides its
    // slot.
    loadUserImage(firstUser, props.membersAvatars.getOrNull(0))
    loadUserImage(secondUser, props.membersAvatars.getOrNull(1))
    loadUserImage(thirdUser, props.membersAvatars.getOrNull(2))
    loadUserImage(fourthUser, props.membersAvatars.getOrNull(3))
    loadUserImage(fifthUser, props.membersAvatars.getOrNull(4))
    loadUserImage(sixUser, props.membersAvatars.getOrNull(5))
    // The see-all link and the avatar row both run the same seeAll command.
    seeAll.click(props.seeAll)
    membersContainer.clickWithAnim(props.seeAll)
    closeImage.click(props.close)
    // The count is shortened before it is formatted into the string resource.
    networkMembersAmount.setTextIfChanged(
      getString(
        R.string.networks_users_count,
        props.membersAmount.toShortNumber()
      )
    )
  }

  private fun loadUserImage(imageView: ImageView, image: String?) {
    // Visibility depends only on whether an image string exists; the load call runs even when it
    // is null.
    imageView.visibleIf(image != null)
    imageView.loadCircularImage(
      image,
      placeholder = R.drawable.ic_user_placeholder
    )
  }
}
