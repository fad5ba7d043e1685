/*
 * Passes the given arrays straight to LoadingScreen's permission-result handler under request code
 * 443, so the screen goes on as if a dialog had answered.
 */
package com.galmetra.boxingroundintervaltimer;

/**
 * With no permission to ask for, completes the permission step 443.
 */
public final class EmptyPermissionRequest {

    public static void complete(LoadingScreen screen, String[] permissions, int[] grantResults) {
        screen.onRequestPermissionsResult(443, permissions, grantResults);
    }
}
