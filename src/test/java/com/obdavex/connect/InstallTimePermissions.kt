package com.obdavex.connect

import android.Manifest
import android.content.pm.PackageManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl

/**
 * Robolectric grants an app none of its permissions; a device grants the manifest's install-time
 * (normal) ones when the app is installed, before it starts. Segment's Analytics.Builder, which
 * ConnectionsApp.onCreate runs, refuses to start without INTERNET. Runtime permissions (location)
 * stay as Robolectric has them: not granted until a test grants them.
 */
@Implements(className = "android.app.ContextImpl")
class InstallTimePermissions : ShadowContextImpl() {

    @Implementation
    public override fun checkPermission(permission: String, pid: Int, uid: Int): Int =
        if (permission in INSTALL_TIME) PackageManager.PERMISSION_GRANTED else super.checkPermission(permission, pid, uid)

    private companion object {
        val INSTALL_TIME = setOf(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
    }
}
