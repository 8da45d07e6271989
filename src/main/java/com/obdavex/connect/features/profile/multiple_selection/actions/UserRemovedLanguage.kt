/*
 * This ReduxAction carries a single non-null language response as its only payload.
 */
package com.obdavex.connect.features.profile.multiple_selection.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.network.api.MemberResponse

class UserRemovedLanguage(val languageResponse: MemberResponse.LanguageResponse) : ReduxAction
