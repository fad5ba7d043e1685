/*
 * Handles the background notification's action. On "CANCEL" it ends the training, stops
 * BackgroundService and removes the notification with id 1; any other action does nothing.
 */
package com.galmetra.boxingroundintervaltimer;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The background notification's "CANCEL" action.
 */
public class NotificationActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("CANCEL".equals(intent.getAction())) {
            // Ends the training as the leave dialog's Yes does; the training screen then goes back
            // to the main screen when it returns.
            Training.reset();
            // This flag is how the training screen learns, when it returns, that the training
            // ended from the notification.
            Training.setCloseFromNotify(true);
            context.stopService(new Intent(context, BackgroundService.class));
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1);
        }
    }
}
