/*
 * Shows each new network as a RecyclerView row. ListAdapter diffs every submitted list with
 * newNetworksDiffer and rebinds only the rows that changed. onCreateViewHolder inflates the item
 * layout into a binding, and bind fills it from one NewNetworkItemProps. The unroll state in the
 * props decides how the description is sized, whether it can scroll, and whether the
 * continue-reading button is shown.
 */
package com.obdavex.connect.features.networks_new.ui

import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.connect.R
import com.obdavex.connect.databinding.ViewNewNetworkItemBinding
import com.obdavex.connect.features.networks_new.ui.NewNetworksProps.NewNetworkItemProps
import com.obdavex.connect.utils.extensions.buildDiffer
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.inflate
import com.obdavex.connect.utils.extensions.loadCircularImage
import com.obdavex.connect.utils.extensions.loadCropImage
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.toShortNumber
import com.obdavex.connect.utils.extensions.visibleIf

/**
 * Items are matched by id, so a network keeps its place across updates; only these six fields
 * decide whether a row is rebound.
 */
private val newNetworksDiffer = buildDiffer<NewNetworkItemProps>(
  areItemsTheSame = { old, new -> old.id == new.id },
  areContentsTheSame = { old, new ->
    old.image == new.image &&
        old.name == new.name &&
        old.description == new.description &&
        old.isDescriptionUnrolled == new.isDescriptionUnrolled &&
        old.membersAmount == new.membersAmount &&
        old.membersAvatars == new.membersAvatars
  }
)

class NewNetworksAdapter :
  ListAdapter<NewNetworkItemProps, NewNetworksAdapter.NewNetworkViewHolder>(newNetworksDiffer) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewNetworkViewHolder {
    val binding = ViewNewNetworkItemBinding.bind(parent.inflate(R.layout.view_new_network_item))
    return NewNetworkViewHolder(binding)
  }

  override fun onBindViewHolder(holder: NewNetworkViewHolder, position: Int) {
    holder.bind(getItem(position))
  }

  class NewNetworkViewHolder(val binding: ViewNewNetworkItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(props: NewNetworkItemProps) {
      binding.networkImage.loadCropImage(props.image)
      binding.networkName.setTextIfChanged(props.name)
      binding.networkDescription.setTextIfChanged(props.description)
      // The count is shortened with toShortNumber before it is put into the networks_users_count
      // string.
      binding.networkMembersAmount.setTextIfChanged(
        binding.root.resources.getString(R.string.networks_users_count, props.membersAmount.toShortNumber())
      )

      // Only an unrolled description gets a scrolling movement method, so collapsed text cannot be
      // scrolled.
      binding.networkDescription.movementMethod =
        if (props.isDescriptionUnrolled) ScrollingMovementMethod() else null

      // A collapsed description is capped at 3 lines, and an unrolled one has no cap.
      binding.networkDescription.maxLines =
        if (props.isDescriptionUnrolled) Int.MAX_VALUE
        else 3

      // Ellipsizing is always set, so text cut off at 3 lines ends with an ellipsis.
      binding.networkDescription.ellipsize =
        TextUtils.TruncateAt.END

      // Line count is only known after layout, so the button visibility is decided in a posted runnable
      binding.networkDescription.post {
        // The button shows only while the text is collapsed and fills at least 3 lines. For
        // example, a two-line description keeps it hidden, and a four-line one shows it.
        binding.continueReading.visibleIf(
          !props.isDescriptionUnrolled && binding.networkDescription.lineCount >= 3
        )
      }

      // A tap runs the item's unrollDescription command, which the presenter builds for each
      // network.
      binding.continueReading.click(props.unrollDescription)

      // Each of the three avatar slots is visible only when the list has a non-null entry at that
      // index. With two avatars, for example, the third slot is hidden.
      binding.firstUser.visibleIf(props.membersAvatars.getOrNull(0) != null)
      binding.firstUser.loadCircularImage(props.membersAvatars.getOrNull(0), R.drawable.ic_user_placeholder)

      binding.secondUser.visibleIf(props.membersAvatars.getOrNull(1) != null)
      binding.secondUser.loadCircularImage(props.membersAvatars.getOrNull(1), R.drawable.ic_user_placeholder)

      binding.thirdUser.visibleIf(props.membersAvatars.getOrNull(2) != null)
      binding.thirdUser.loadCircularImage(props.membersAvatars.getOrNull(2), R.drawable.ic_user_placeholder)
    }
  }
}
