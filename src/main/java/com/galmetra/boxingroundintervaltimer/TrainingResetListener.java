/*
 * Dialog listener that resumes the training only when Training.state equals 2; in any other state
 * a click changes nothing.
 */
package com.galmetra.boxingroundintervaltimer;

import android.content.DialogInterface;

public final class TrainingResetListener implements DialogInterface.OnClickListener {

    public final Training training;

    public TrainingResetListener(Training training) {
        this.training = training;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (Training.state == 2) {
            training.resume();
        }
    }
}
