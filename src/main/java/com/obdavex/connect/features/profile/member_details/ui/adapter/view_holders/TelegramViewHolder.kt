/*
 * Fills the Telegram section of a profile from a Telegram props item. It picks the title, nickname
 * and one action button by which SocialNetworkProps case the item holds. The title is written once
 * before the when, and the two MySocial branches then write it again, so the later write wins
 * there. In each of the three handled cases, the button's visibility, click handler, text and
 * color are all set together.
 */
package com.obdavex.connect.features.profile.member_details.ui.adapter.view_holders

import androidx.core.content.ContextCompat
import com.obdavex.connect.R
import com.obdavex.connect.databinding.ViewTelegramSectionBinding
import com.obdavex.connect.features.profile.member_details.ui.MemberDetailsProps
import com.obdavex.connect.features.profile.member_details.ui.SocialNetworkProps
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.visibleIf

class TelegramViewHolder(
  val binding: ViewTelegramSectionBinding
) : ProfileDataViewHolder(binding.root) {

  /**
   * Each call writes every view from props, except in the else branch, which leaves the nickname
   * and action as an earlier bind left them.
   */
  fun bind(props: MemberDetailsProps.ProfileDataProps.Telegram) {
    // This title only survives for MemberSocialConnected or an unhandled case, because the
    // MySocialConnected and MySocialDisconnected branches overwrite it below.
    binding.telegramTitle.setTextIfChanged(
        binding.root.context.getString(
            if (props.socialNetwork is SocialNetworkProps.MySocialDisconnected) {
              R.string.profile_instagram_title_mine_not_connected
            } else {
              R.string.profile_instagram_title_latest
            }
        )
    )

    // Binding the subject to a val smart-casts it, so each branch can read its own fields, such as
    // socialNickname, disconnect, connect or viewProfile.
    when (val socialNetwork = props.socialNetwork) {
      is SocialNetworkProps.MySocialConnected -> {
        binding.telegramTitle.setTextIfChanged(
            binding.root.context.getString(R.string.profile_telegram_title)
        )
        binding.telegramNickname.setTextIfChanged(socialNetwork.socialNickname)
        // The action is hidden while isLoading is true. The other branches always show it.
        binding.telegramAction.visibleIf(!socialNetwork.isLoading)
        binding.telegramAction.click(socialNetwork.disconnect)
        binding.telegramAction.setTextIfChanged(binding.root.context.getText(R.string.profile_disconnect))
        binding.telegramAction.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                R.color.cool_gray
            )
        )
      }
      is SocialNetworkProps.MySocialDisconnected -> {
        // For the viewer's own disconnected account, the title view shows a message and the
        // nickname view shows the Telegram title string instead of a nickname.
        binding.telegramTitle.setTextIfChanged(
            binding.root.context.getString(R.string.profile_telegram_message)
        )

        binding.telegramNickname.setTextIfChanged(
            binding.root.context.getString(R.string.profile_telegram_title)
        )

        // It is shown explicitly because an earlier bind of this holder in the connected case may
        // have hidden it while loading.
        binding.telegramAction.visibleIf(true)
        binding.telegramAction.click(socialNetwork.connect)
        binding.telegramAction.setTextIfChanged(binding.root.context.getText(R.string.profile_connect))
        binding.telegramAction.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                R.color.bright_blue
            )
        )
      }
      is SocialNetworkProps.MemberSocialConnected -> {
        // The title keeps the text set before the when, and the button opens the member's social
        // profile.
        binding.telegramNickname.setTextIfChanged(socialNetwork.socialNickname)
        binding.telegramAction.visibleIf(true)
        binding.telegramAction.click(socialNetwork.viewProfile)
        binding.telegramAction.setTextIfChanged(binding.root.context.getText(R.string.profile_view_social_profile))
        binding.telegramAction.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                R.color.bright_blue
            )
        )
      }
      else -> {}
    }
  }
}
