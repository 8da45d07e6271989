/*
 * Decides how rows of the member-details profile list compare when that list is updated, as three
 * lambdas handed to buildDiffer. Each row kind other than Post is matched by its type alone, while
 * Post rows also need equal value ids. Content equality then compares a different subset of fields
 * for each type, and any pair that fits no branch counts as changed. Only post rows can produce a
 * change payload, taken from the feed's getChangePayload; every other pair ends with null.
 */
package com.obdavex.connect.features.profile.member_details.ui.adapter

import android.os.Bundle
import com.obdavex.connect.features.feed.ui.areContentsTheSame
import com.obdavex.connect.features.feed.ui.getChangePayload
import com.obdavex.connect.features.profile.member_details.ui.MemberDetailsProps
import com.obdavex.connect.features.profile.member_details.ui.SocialNetworkProps
import com.obdavex.connect.utils.extensions.buildDiffer

/**
 * For two rows of the same non-Post type this returns true whatever their fields hold, so an old
 * Bio and a new Bio with different text are still the same row, while a Bio against a MainInfo is
 * always false. Post rows also need equal value.id, so posts with ids 5 and 7 are separate rows.
 */
val profileDataDiffer = buildDiffer<MemberDetailsProps.ProfileDataProps>(
  areItemsTheSame = { oldItem, newItem ->
    (oldItem is MemberDetailsProps.ProfileDataProps.Images && newItem is MemberDetailsProps.ProfileDataProps.Images) ||
      (oldItem is MemberDetailsProps.ProfileDataProps.MainInfo && newItem is MemberDetailsProps.ProfileDataProps.MainInfo) ||
      (oldItem is MemberDetailsProps.ProfileDataProps.TabSelector && newItem is MemberDetailsProps.ProfileDataProps.TabSelector) ||
      (oldItem is MemberDetailsProps.ProfileDataProps.Bio && newItem is MemberDetailsProps.ProfileDataProps.Bio) ||
      (oldItem is MemberDetailsProps.ProfileDataProps.Instagram && newItem is MemberDetailsProps.ProfileDataProps.Instagram) ||
      (oldItem is MemberDetailsProps.ProfileDataProps.LinkedIn && newItem is MemberDetailsProps.ProfileDataProps.LinkedIn) ||
      (oldItem is MemberDetailsProps.ProfileDataProps.WorkBio && newItem is MemberDetailsProps.ProfileDataProps.WorkBio) ||
      (oldItem is MemberDetailsProps.ProfileDataProps.Quests && newItem is MemberDetailsProps.ProfileDataProps.Quests) ||
      (oldItem is MemberDetailsProps.ProfileDataProps.Events && newItem is MemberDetailsProps.ProfileDataProps.Events) ||
      (oldItem is MemberDetailsProps.ProfileDataProps.Industries && newItem is MemberDetailsProps.ProfileDataProps.Industries) ||
      (oldItem is MemberDetailsProps.ProfileDataProps.JobTitles && newItem is MemberDetailsProps.ProfileDataProps.JobTitles) ||
      (oldItem is MemberDetailsProps.ProfileDataProps.Instagram && newItem is MemberDetailsProps.ProfileDataProps.Instagram) ||
      (oldItem is MemberDetailsProps.ProfileDataProps.Telegram && newItem is MemberDetailsProps.ProfileDataProps.Telegram) ||
      (oldItem is MemberDetailsProps.ProfileDataProps.Post && newItem is MemberDetailsProps.ProfileDataProps.Post && oldItem.value.id == newItem.value.id)
  },
  areContentsTheSame = { oldItem, newItem ->
    when {
      oldItem is MemberDetailsProps.ProfileDataProps.Images && newItem is MemberDetailsProps.ProfileDataProps.Images -> {
        // Only the list sizes are compared: three images replaced by three other images counts as
        // unchanged, while three becoming four counts as changed.
        oldItem.images.size == newItem.images.size
      }

      oldItem is MemberDetailsProps.ProfileDataProps.MainInfo && newItem is MemberDetailsProps.ProfileDataProps.MainInfo -> {
        // removeFromFriends is compared only by presence: both null or both non-null counts as
        // equal, whatever the non-null values are. Every other listed field must be equal.
        oldItem.name == newItem.name &&
          ((oldItem.removeFromFriends == null && newItem.removeFromFriends == null) ||
            (oldItem.removeFromFriends != null && newItem.removeFromFriends != null)) &&
          oldItem.showAge == newItem.showAge &&
          oldItem.status == newItem.status &&
          oldItem.professions == newItem.professions &&
          oldItem.languages == newItem.languages &&
          oldItem.city == newItem.city &&
          oldItem.country == newItem.country &&
          oldItem.birthDate == newItem.birthDate &&
          oldItem.mutualFriendsAvatars == newItem.mutualFriendsAvatars &&
          oldItem.mutualFriendsCount == newItem.mutualFriendsCount
      }

      // TabSelector pairs always count as unchanged, so none of their fields is checked here.
      oldItem is MemberDetailsProps.ProfileDataProps.TabSelector && newItem is MemberDetailsProps.ProfileDataProps.TabSelector -> {
        true
      }

      oldItem is MemberDetailsProps.ProfileDataProps.Bio && newItem is MemberDetailsProps.ProfileDataProps.Bio -> {
        oldItem.bio == newItem.bio
      }

      // The two socialNetwork values must be the same SocialNetworkProps subtype, and only the
      // connected subtypes go on to compare fields. A switch of subtype, such as MySocialConnected
      // to MySocialExpired, falls to else and counts as changed.
      oldItem is MemberDetailsProps.ProfileDataProps.Instagram && newItem is MemberDetailsProps.ProfileDataProps.Instagram -> {
        when {
          // For the viewer's own connected account, a change in isLoading alone, such as false to
          // true, counts as changed, and so does a new nickname.
          oldItem.socialNetwork is SocialNetworkProps.MySocialConnected && newItem.socialNetwork is SocialNetworkProps.MySocialConnected -> {
            oldItem.socialNetwork.isLoading == newItem.socialNetwork.isLoading && oldItem.socialNetwork.socialNickname == newItem.socialNetwork.socialNickname
          }
          // The disconnected and expired states carry no compared fields, so two rows in the same
          // one of these states always match.
          oldItem.socialNetwork is SocialNetworkProps.MySocialDisconnected && newItem.socialNetwork is SocialNetworkProps.MySocialDisconnected -> {
            true
          }
          oldItem.socialNetwork is SocialNetworkProps.MySocialExpired && newItem.socialNetwork is SocialNetworkProps.MySocialExpired -> {
            true
          }
          // For another member's connected account only the nickname is compared; no loading flag
          // is checked.
          oldItem.socialNetwork is SocialNetworkProps.MemberSocialConnected && newItem.socialNetwork is SocialNetworkProps.MemberSocialConnected -> {
            oldItem.socialNetwork.socialNickname == newItem.socialNetwork.socialNickname
          }
          oldItem.socialNetwork is SocialNetworkProps.MemberSocialDisconnected && newItem.socialNetwork is SocialNetworkProps.MemberSocialDisconnected -> {
            true
          }
          else -> false
        }
      }

      // Telegram follows the same subtype rules as the Instagram branch above, applied to its own
      // socialNetwork.
      oldItem is MemberDetailsProps.ProfileDataProps.Telegram && newItem is MemberDetailsProps.ProfileDataProps.Telegram -> {
        when {
          oldItem.socialNetwork is SocialNetworkProps.MySocialConnected && newItem.socialNetwork is SocialNetworkProps.MySocialConnected -> {
            oldItem.socialNetwork.isLoading == newItem.socialNetwork.isLoading && oldItem.socialNetwork.socialNickname == newItem.socialNetwork.socialNickname
          }
          oldItem.socialNetwork is SocialNetworkProps.MySocialDisconnected && newItem.socialNetwork is SocialNetworkProps.MySocialDisconnected -> {
            true
          }
          oldItem.socialNetwork is SocialNetworkProps.MySocialExpired && newItem.socialNetwork is SocialNetworkProps.MySocialExpired -> {
            true
          }
          oldItem.socialNetwork is SocialNetworkProps.MemberSocialConnected && newItem.socialNetwork is SocialNetworkProps.MemberSocialConnected -> {
            oldItem.socialNetwork.socialNickname == newItem.socialNetwork.socialNickname
          }
          oldItem.socialNetwork is SocialNetworkProps.MemberSocialDisconnected && newItem.socialNetwork is SocialNetworkProps.MemberSocialDisconnected -> {
            true
          }
          else -> false
        }
      }

      // LinkedIn pairs always count as unchanged.
      oldItem is MemberDetailsProps.ProfileDataProps.LinkedIn && newItem is MemberDetailsProps.ProfileDataProps.LinkedIn -> {
        true
      }

      // WorkBio compares only its bio value, in the same way as Bio.
      oldItem is MemberDetailsProps.ProfileDataProps.WorkBio && newItem is MemberDetailsProps.ProfileDataProps.WorkBio -> {
        oldItem.bio == newItem.bio
      }

      // Only the loading flag and userName are compared here, and the Events branch below does the
      // same.
      oldItem is MemberDetailsProps.ProfileDataProps.Quests && newItem is MemberDetailsProps.ProfileDataProps.Quests -> {
        oldItem.additionalInfoLoading == newItem.additionalInfoLoading &&
          oldItem.userName == newItem.userName
      }

      oldItem is MemberDetailsProps.ProfileDataProps.Events && newItem is MemberDetailsProps.ProfileDataProps.Events -> {
        oldItem.additionalInfoLoading == newItem.additionalInfoLoading &&
          oldItem.userName == newItem.userName
      }

      oldItem is MemberDetailsProps.ProfileDataProps.Industries && newItem is MemberDetailsProps.ProfileDataProps.Industries -> {
        // Only the item counts are compared, as for Images.
        oldItem.items.size == newItem.items.size
      }

      oldItem is MemberDetailsProps.ProfileDataProps.Post && newItem is MemberDetailsProps.ProfileDataProps.Post -> {
        // Post equality is delegated to the feed's areContentsTheSame extension on the post
        // values.
        oldItem.value.areContentsTheSame(newItem.value)
      }

      else -> false
    }
  },
  getChangePayload = { oldItem, newItem ->
    // An empty payload is reported as no payload at all
    val bundle = if (oldItem is MemberDetailsProps.ProfileDataProps.Post && newItem is MemberDetailsProps.ProfileDataProps.Post) {
      // A payload is built only for a pair of posts, by the feed's getChangePayload on their
      // values.
      oldItem.value.getChangePayload(newItem.value)
    } else {
      // Every non-post pair gets an empty Bundle, so the size check below turns it into null.
      Bundle()
    }
    if (bundle.size() == 0) null else bundle
  }
)
