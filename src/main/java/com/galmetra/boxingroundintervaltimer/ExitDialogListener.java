/*
 * Confirms leaving a session. A click resets the training and then closes the screen with an ad,
 * but the close happens only when the stored context is a TrainingActivity; any other context gets
 * just the reset.
 */
package com.galmetra.boxingroundintervaltimer;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

public final class ExitDialogListener implements DialogInterface.OnClickListener {

    public final Training training;
    public final Context context;

    public ExitDialogListener(Context context, Training training) {
        this.training = training;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        training.reset();
        if (context instanceof TrainingActivity) {
            ((TrainingActivity) context).finishWithAd((Activity) context);
        }
    }
}
