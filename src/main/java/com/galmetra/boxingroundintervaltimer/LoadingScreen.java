/*
 * Start screen that requests the permissions in NotificationPermissions.permissionList under
 * request code 443 and acts on the result. If any permission is still denied, it shows a yes/no
 * consent dialog. Otherwise it loads the stored settings and then the ad settings, with a callback
 * tied to this activity. An empty list skips the system request.
 */
package com.galmetra.boxingroundintervaltimer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class LoadingScreen extends AppCompatActivity {

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.loading_screen);

      TimerApplication.enterFullScreen(this);

      // Below Android 6 there is no runtime request, so the result handler is called directly with
      // code 443. With an empty list, allPermissionsGranted returns true and the settings load.
      if (NotificationPermissions.permissionList.isEmpty()) {
         // nothing to request
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            EmptyPermissionRequest.complete(this, new String[0], new int[0]);
         } else {
            onRequestPermissionsResult(443, new String[0], new int[0]);
         }
      } else {
         ActivityCompat.requestPermissions(this, NotificationPermissions.permissionList.toArray(new String[0]), 443);
      }
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);

      if (requestCode == 443) {
         TimerApplication.enterFullScreen(this);
         boolean allPermissionsGranted = allPermissionsGranted(this, NotificationPermissions.permissionList);

         if (!allPermissionsGranted) {
            DialogInterface.OnClickListener neg = new ConsentDialogDelayedListener(this);
            DialogInterface.OnClickListener pos = new ConsentDialogListener(this);

            // If creating or showing the dialog throws, the trace is printed and this path does
            // nothing further.
            try {
               new AlertDialog.Builder(this, R.style.dialogStyleDefault)
                     .setTitle(getString(android.R.string.dialog_alert_title))
                     .setMessage(R.string.notifications_permission_required_to_show_timer_in_background)
                     .setNegativeButton(R.string.no, neg)
                     .setPositiveButton(R.string.yes, pos)
                     .create()
                     .show();
            } catch (Exception e) {
               e.printStackTrace();
            }
         } else {
            SettingsStore.load(this);
            AdSettings.loadSettings(this, new LoadingSettingsCallback(this));
         }
      }
   }

   /**
    * Returns false at the first permission not granted; for example, with ["a","b"] and "a"
    * denied, it stops before checking "b". An empty list returns true.
    */
   public static boolean allPermissionsGranted(Context context, ArrayList<String> permissionList) {
      for (String permission : permissionList) {
         if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            return false;
         }
      }
      return true;
   }
}
