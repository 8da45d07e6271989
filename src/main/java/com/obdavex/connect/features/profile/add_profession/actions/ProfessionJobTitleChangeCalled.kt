/*
 * Payload-free action; the middleware answers it by opening the job-title editing screen.
 */
package com.obdavex.connect.features.profile.add_profession.actions

import com.obdavex.connect.core.base.ReduxAction

class ProfessionJobTitleChangeCalled : ReduxAction
