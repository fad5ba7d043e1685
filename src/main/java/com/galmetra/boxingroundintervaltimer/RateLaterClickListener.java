/*
 * Handles the remind-later button of the rating dialog by logging a dialog_remind_later rating
 * event to the tracker and to FirebaseAnalytics, then dismissing. Nothing is written to
 * SettingsStore, so the counters reset when the dialog was shown stay reset and isRatedApp is left
 * unchanged.
 */
package com.galmetra.boxingroundintervaltimer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class RateLaterClickListener implements View.OnClickListener {
    public final Context context;
    public final androidx.appcompat.app.AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        TimerApplication application = TimerApplication.from(view.getContext());
        s3.i_2 tracker = application.tracker;
        s3.c_2 event = new s3.c_2();
        event.b("&ec", "application");
        event.b("&ea", "rating");
        event.b("&el", "dialog_remind_later");
        tracker.c(event.a());
        Bundle bundle = new Bundle();
        bundle.putString("rating", "dialog_remind_later");
        FirebaseAnalytics.getInstance(this.context).a(bundle, "application");
        this.dialog.dismiss();
    }

    public RateLaterClickListener(Activity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.context = activity;
        this.dialog = dialog;
    }
}
