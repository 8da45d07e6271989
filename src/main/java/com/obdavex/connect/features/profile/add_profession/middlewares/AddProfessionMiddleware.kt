/*
 * Runs the side effects for profession actions: two actions just navigate, while remove, update,
 * set-primary and save each call a network mutation in a coroutine on Dispatchers.IO. On a Data
 * result the mutation's member fragment is pulled out with safe calls, so any missing part gives
 * null, and it is dispatched as ProfessionsUpdated; any other result goes to core.handleErrors.
 * Only update and save pop the current screen, and only on success.
 */
package com.obdavex.connect.features.profile.add_profession.middlewares

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.profile.add_profession.actions.AddProfessionOpened
import com.obdavex.connect.features.profile.add_profession.actions.ProfessionJobTitleChangeCalled
import com.obdavex.connect.features.profile.add_profession.actions.ProfessionRemoveCalled
import com.obdavex.connect.features.profile.add_profession.actions.ProfessionSaveCalled
import com.obdavex.connect.features.profile.add_profession.actions.ProfessionSetAsPrimaryCalled
import com.obdavex.connect.features.profile.add_profession.actions.ProfessionUpdateCalled
import com.obdavex.connect.features.profile.add_profession.actions.ProfessionsUpdated

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddProfessionMiddleware(val core: Core) : ReduxMiddleware() {

  /**
   * The when has no else branch, so actions not listed here pass through with no effect.
   */
  override fun apply(action: ReduxAction) {
    when (action) {
      is ProfessionRemoveCalled -> removeProfession(action)
      is ProfessionUpdateCalled -> updateProfession(action)
      is ProfessionSetAsPrimaryCalled -> setProfessionAsPrimary(action)
      is ProfessionSaveCalled -> saveProfession(action)
      is ProfessionJobTitleChangeCalled -> core.routingOperations.openEditJobTitle()
      is AddProfessionOpened -> core.routingOperations.openAddProfession()
    }
  }

  private fun removeProfession(action: ProfessionRemoveCalled) {
    // Unlike update and save, success here leaves the current screen open.
    launch(Dispatchers.IO) {
      when (val result = core.networkOperations.removeProfession(action.id)) {
        is NetworkOperations.Result.Data -> {
          val member = result.value.deleteJob?.fragments?.memberFragment
          core.dispatch(ProfessionsUpdated(member = member))
        }
        else -> core.handleErrors(result)
      }
    }
  }

  private fun updateProfession(action: ProfessionUpdateCalled) {
    launch(Dispatchers.IO) {
      // Sends the job title's code rather than the whole job title object.
      when (val result = core.networkOperations.updateProfession(
        id = action.id,
        jobTitle = action.jobTitle.code,
        company = action.company,
        // Only a true flag is sent; false is left out of the request
        isPrimary = if (action.isPrimary) action.isPrimary else null
      )) {
        is NetworkOperations.Result.Data -> {
          val member = result.value.updateJob?.fragments?.memberFragment
          core.dispatch(ProfessionsUpdated(member))
          // Reached only on success; after an error the edit screen stays open.
          core.popCurrentScreen()
        }
        else -> core.handleErrors(result)
      }
    }
  }

  private fun setProfessionAsPrimary(action: ProfessionSetAsPrimaryCalled) {
    launch(Dispatchers.IO) {
      // The action's userId is not used; only the profession id is sent.
      when (val result = core.networkOperations.setAsPrimaryProfession(action.professionId)) {
        is NetworkOperations.Result.Data -> {
          val member = result.value.setPrimaryJob?.fragments?.memberFragment
          core.dispatch(ProfessionsUpdated(member))
        }
        else -> core.handleErrors(result)
      }
    }
  }

  private fun saveProfession(action: ProfessionSaveCalled) {
    launch(Dispatchers.IO) {
      // Arguments are positional, and isPrimary goes out unchanged: a false flag is sent as false
      // here, whereas updateProfession would send null for it.
      when (val result = core.networkOperations.addNewProfession(
        action.jobTitle.code, action.company, action.isPrimary
      )) {
        is NetworkOperations.Result.Data -> {
          val member = result.value.createJob?.fragments?.memberFragment
          core.dispatch(ProfessionsUpdated(member))
          core.popCurrentScreen()
        }
        else -> core.handleErrors(result)
      }
    }
  }
}
