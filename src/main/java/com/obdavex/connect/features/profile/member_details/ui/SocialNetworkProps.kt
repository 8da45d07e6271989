/*
 * Closed set of states for a social-network entry, split by own versus other member's profile and
 * link status, each carrying only the commands it can trigger.
 */
package com.obdavex.connect.features.profile.member_details.ui

import com.obdavex.connect.utils.Command

sealed class SocialNetworkProps {

  class MemberSocialConnected(val socialNickname: String, val viewProfile: Command) :
    SocialNetworkProps()

  object MemberSocialDisconnected : SocialNetworkProps()

  class MySocialConnected(
    val socialNickname: String,
    val disconnect: Command,
    val isLoading: Boolean
  ) :
    SocialNetworkProps()

  class MySocialDisconnected(val connect: Command) : SocialNetworkProps()

  /**
   * Same shape as MySocialDisconnected, so only the type tells them apart.
   */
  class MySocialExpired(val connect: Command) : SocialNetworkProps()
}
