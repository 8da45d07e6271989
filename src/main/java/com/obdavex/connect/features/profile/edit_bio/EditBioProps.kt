/*
 * Immutable view data for bio editing; a null save means saving is not currently available.
 */
package com.obdavex.connect.features.profile.edit_bio

import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class EditBioProps(
  val isPersonal: Boolean,
  val bio: String?,
  val bioChanged: CommandWith<String>,
  val save: Command?,
  val isLoading: Boolean,
  val back: Command
)
