/*
 * Stand-in, not the library's class. The app calls TedPermission.with(Context), the
 * tedpermission 2.x API, but only tedpermission 3.3.0 and tedpermission-normal 3.4.2 are served,
 * and 3.x has no such method. This class keeps that one call and hands on to the served
 * tedpermission-normal builder (com.gun0912.tedpermission.normal.TedPermission.Builder), whose
 * setPermissionListener / setPermissions / check the app then calls.
 */
package com.gun0912.tedpermission;

import android.content.Context;

import com.gun0912.tedpermission.provider.TedPermissionProvider;

/**
 * The 2.x entry point TedPermission.with(Context) over the served 3.x permission builder.
 */
public class TedPermission {

    private TedPermission() {
    }

    /**
     * Returns a 3.x builder for a permission request. The 3.x builder takes its context from
     * TedPermissionProvider.context, which the library's manifest provider would set at start-up;
     * a provider may not have run (Robolectric starts none), so it is set here from the given
     * context's application context before the builder is made.
     */
    public static com.gun0912.tedpermission.normal.TedPermission.Builder with(Context context) {
        Context app = context.getApplicationContext();
        TedPermissionProvider.context = app != null ? app : context;
        return com.gun0912.tedpermission.normal.TedPermission.create();
    }
}
