/*
 * Gives Kodein a TypeReference whose captured type argument is Core.
 */
package com.obdavex.connect.di

import com.obdavex.connect.core.Core
import org.kodein.di.TypeReference

class FriendsSearchCoreTypeReference : TypeReference<Core>()
