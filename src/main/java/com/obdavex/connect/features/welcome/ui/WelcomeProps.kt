/*
 * Holds the welcome screen's state: the command its login button runs.
 */
package com.obdavex.connect.features.welcome.ui

import com.obdavex.connect.utils.Command

class WelcomeProps(val login: Command)
