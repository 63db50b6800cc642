// Stand-in for nabinbhandari's PermissionHandler (com.nabinbhandari.android.permissions).
package com.nabinbhandari.android.permissions;

public abstract class PermissionHandler {
    public abstract void onGranted();
}
