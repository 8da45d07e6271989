/*
 * Exposes one mutable, nullable pushProps property that any holder of this interface can read or
 * replace.
 */
package com.obdavex.connect.core.operations

import com.obdavex.connect.services.notifications.PushProps

interface NotificationOperations {
    var pushProps: PushProps?
}
