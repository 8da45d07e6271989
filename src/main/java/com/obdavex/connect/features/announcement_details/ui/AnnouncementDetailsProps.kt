/*
 * Holds everything the announcement details screen renders in one pass.
 */
package com.obdavex.connect.features.announcement_details.ui

import com.obdavex.connect.features.reacted_members.ui.SocialInteractionsProps
import com.obdavex.connect.utils.Command

/**
 * Nullable texts hide their views, and a null label falls back to a default.
 */
class AnnouncementDetailsProps(
  val subtitle: String?,
  val title: String?,
  val text: String?,
  val image: String?,
  val open: Command,
  val social: SocialInteractionsProps,
  val buttonLabel: String?,
  val close: Command
)
