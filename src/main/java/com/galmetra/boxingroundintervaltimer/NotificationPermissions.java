/*
 * Builds a static list of runtime permissions to request.
 */
package com.galmetra.boxingroundintervaltimer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Build;

import java.util.ArrayList;

@SuppressLint("InlinedApi")
public final class NotificationPermissions {

	public static final ArrayList<String> permissionList = new ArrayList<>();

	static {
		// Notification posting needs this permission from API level 33; below that the list stays
		// empty.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			permissionList.add(Manifest.permission.POST_NOTIFICATIONS);
		}
	}
}
