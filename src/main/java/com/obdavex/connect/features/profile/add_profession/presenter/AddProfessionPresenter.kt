/*
 * Turns the add-profession part of the edit-profile system state into AddProfessionProps each time
 * build is called. It reads the id, job title, company and secondary flag from addProfession, and
 * picks a profession type and an action type from them. It wraps addProfession methods and
 * core.popCurrentScreen in Command and CommandWith objects so the view can call back into them.
 */
package com.obdavex.connect.features.profile.add_profession.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.profile.add_profession.ui.AddProfessionProps
import com.obdavex.connect.features.profile.add_profession.ui.AddProfessionProps.ProfessionActionType
import com.obdavex.connect.features.profile.add_profession.ui.AddProfessionProps.ProfessionActionType.Create
import com.obdavex.connect.features.profile.add_profession.ui.AddProfessionProps.ProfessionActionType.Edit
import com.obdavex.connect.features.profile.add_profession.ui.AddProfessionProps.ProfessionPropsType
import com.obdavex.connect.features.profile.add_profession.ui.AddProfessionProps.ProfessionPropsType.Primary
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class AddProfessionPresenter(
    val core: Core
) : BasePresenter<AddProfessionProps>(core) {

    override fun build(): AddProfessionProps {
        val addProfession = core.system.editProfile.addProfession

        // Only a secondary profession carries the set-as-primary flag and its change callback;
        // every other case maps to the plain Primary object.
        val professionPropsType: ProfessionPropsType =
            if (addProfession.isSecondary()) {
                ProfessionPropsType.Secondary(
                    isSetAsPrimary = addProfession.isSetAsPrimary(),
                    setAsPrimaryChanged = CommandWith(addProfession::setAsPrimaryChanged)
                )
            } else {
                Primary
            }

        // A non-null id means an existing profession is being edited. In both branches the command
        // stays null until a job title is chosen, and the fragment then disables the button.
        val professionActionType: ProfessionActionType =
            if (addProfession.getId() != null) {
                Edit(
                    edit = if (addProfession.getJobTitle() != null)
                        Command(addProfession::updateProfession) else null
                )
            } else {
                Create(
                    create = if (addProfession.getJobTitle() != null)
                        Command(addProfession::saveProfession) else null
                )
            }

        return AddProfessionProps(
            jobTitle = addProfession.getJobTitle()?.name,
            editJobTitle = Command(addProfession::editJobTitle),
            company = addProfession.getCompany(),
            companyChanged = CommandWith(addProfession::companyTextChanged),
            professionType = professionPropsType,
            action = professionActionType,
            back = Command(core::popCurrentScreen)
        )
    }
}
