/*
 * Bundles what the add-profession screen shows and the commands it calls back: nullable job title
 * and company text, their change and edit actions, back, and two sealed choices for profession
 * kind and create-or-edit action.
 */
package com.obdavex.connect.features.profile.add_profession.ui

import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class AddProfessionProps(
  val jobTitle: String?,
  val editJobTitle: Command,
  val company: String?,
  val companyChanged: CommandWith<String>,
  val professionType: ProfessionPropsType,
  val action: ProfessionActionType,
  val back: Command
) {
  sealed class ProfessionActionType {

    class Create(
      val create: Command?
    ) : ProfessionActionType()

    class Edit(
      val edit: Command?
    ) : ProfessionActionType()
  }

  sealed class ProfessionPropsType {

    object Primary : ProfessionPropsType()

    class Secondary(
      val isSetAsPrimary: Boolean,
      val setAsPrimaryChanged: CommandWith<Boolean>
    ) : ProfessionPropsType()
  }
}
