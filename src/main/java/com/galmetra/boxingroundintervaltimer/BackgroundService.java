/*
 * Runs a foreground service whose notification keeps the timer visible while the app is in the
 * background. onCreate stores the package name, which is also the notification channel id, and
 * then posts the notification. Every onStartCommand rebuilds and reposts the notification. The
 * notification has a stop action that broadcasts "CANCEL" to NotificationActionReceiver, and
 * tapping it reopens MainActivity with a "fromBackground" extra. When started with a "manually"
 * extra, the service creates a Training, hands it the notification manager and the fresh builder,
 * and resumes it.
 */
package com.galmetra.boxingroundintervaltimer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

public class BackgroundService extends Service {
   /**
    * Set in onCreate and read as the notification channel id, so it must be assigned before
    * showForegroundNotification runs.
    */
   public static String packageName;
   public NotificationManager notificationManager;
   public NotificationCompat.Builder notificationBuilder;
   /**
    * Replaced by a new Training on each start that carries the "manually" extra.
    */
   public static Training currentTraining;

   public BackgroundService() {
   }

   @Override
   public IBinder onBind(Intent intent) {
      return null;
   }

   @Override
   public void onCreate() {
      packageName = getApplicationContext().getPackageName();
      notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
      // packageName is assigned above first because the builder and the channel both use it as
      // their id.
      showForegroundNotification();
   }

   public void showForegroundNotification() {
      Intent it_stop = new Intent(this, NotificationActionReceiver.class);
      it_stop.setAction("CANCEL");
      it_stop.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      PendingIntent pI_stop;
      // From Android 12 every PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
      // required there.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
         pI_stop = PendingIntent.getBroadcast(this, 1, it_stop, PendingIntent.FLAG_IMMUTABLE);
      } else {
         pI_stop = PendingIntent.getBroadcast(this, 1, it_stop, PendingIntent.FLAG_CANCEL_CURRENT);
      }
      NotificationCompat.Builder nb = new NotificationCompat.Builder(this, packageName);
      nb.setAutoCancel(true);
      // DEFAULT_LIGHTS also sets FLAG_SHOW_LIGHTS.
      nb.setDefaults(Notification.DEFAULT_LIGHTS);
      // A single zero entry is a pattern with no vibration segments.
      long[] vpattern = {0};
      nb.setVibrate(vpattern);
      nb.setSmallIcon(R.drawable.ic_notification);
      nb.setColor(Color.WHITE);
      // No sound on the default stream (-1), with sonification / notification audio attributes.
      nb.setSound(null);
      nb.setChannelId(BackgroundService.packageName);
      nb.setOnlyAlertOnce(true);
      // Priority only matters below Android 8; from there the low-importance channel created below
      // decides how the notification alerts.
      nb.setPriority(Notification.PRIORITY_HIGH);
      nb.setWhen(System.currentTimeMillis() + 500L);
      nb.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
      nb.setContentTitle(getString(R.string.app_name));
      notificationBuilder = nb;

      {// notification action
         String stop = getString(R.string.alert_leave_from_training_title);
         nb.addAction(R.drawable.ic_power_settings, stop, pI_stop);
      }

      {// notification intent
         Intent it_open_app = new Intent(this, MainActivity.class);
         it_open_app.putExtra("fromBackground", true);
         it_open_app.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
         PendingIntent pI_opn_app;
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pI_opn_app = PendingIntent.getActivity(this, 0, it_open_app, PendingIntent.FLAG_IMMUTABLE);
         } else {
            pI_opn_app = PendingIntent.getActivity(this, 0, it_open_app, PendingIntent.FLAG_CANCEL_CURRENT);
         }
         notificationBuilder.setContentIntent(pI_opn_app);
      }

      // The channel is created before startForeground because on Android 8 and later a
      // notification can only be posted to an existing channel.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         NotificationChannel notificationChannel = new NotificationChannel
               (packageName, "Background Service", NotificationManager.IMPORTANCE_LOW);
         notificationChannel.enableLights(false);
         notificationChannel.enableVibration(false);
         long[] vpattern2 = {0};
         notificationChannel.setVibrationPattern(vpattern2);
         notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
         notificationChannel.setSound(null, null);
         notificationManager.createNotificationChannel(notificationChannel);
      }

      // Reusing id 1 on every call replaces the earlier notification instead of adding another.
      startForeground(1, notificationBuilder.build());
   }

   @Override
   public int onStartCommand(Intent intent, int flags, int startId) {
      showForegroundNotification();
      // Under START_STICKY a restarted service can receive a null intent, so the extra is checked
      // only when an intent is present.
      if (intent != null && intent.hasExtra("manually")) {
         currentTraining = new Training(this);
         Training.setIsBackground(true);
         Training.setNotificationManager(notificationManager);
         Training.setNotificationBuilder(notificationBuilder);
         currentTraining.resume();
      }
      return Service.START_STICKY;
   }
}
