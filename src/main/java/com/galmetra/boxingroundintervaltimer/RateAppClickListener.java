/*
 * Handles the Rate button of the rating dialog. It marks the app as rated, logs which entry point
 * led here, closes the dialog and opens the app's store details page.
 */
package com.galmetra.boxingroundintervaltimer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class RateAppClickListener implements View.OnClickListener {
    public final Context context;
    public final androidx.appcompat.app.AlertDialog dialog;
    /**
     * This is the same value showRateDialog received, and it picks the analytics label.
     */
    public final int source;

    @Override
    public final void onClick(View view) {
        // isRatedApp is saved first, so the app counts as rated even if opening the store fails.
        SettingsStore.saveRatedAppValue("isRatedApp", 1L);
        TimerApplication application = TimerApplication.from(view.getContext());
        s3.i_2 tracker = application.tracker;
        s3.c_2 event = new s3.c_2();
        event.b("&ec", "application");
        event.b("&ea", "rating");
        String str = "dialog_google_play";
        // Source 1, the prompted dialog, gives dialog_google_play. Any other source, such as 0
        // from settings, gives settings_google_play. The same label is logged to the tracker and
        // to FirebaseAnalytics.
        event.b("&el", this.source == 1 ? str : "settings_google_play");
        tracker.c(event.a());
        Bundle bundle = new Bundle();
        bundle.putString("rating", this.source == 1 ? str : "settings_google_play");
        FirebaseAnalytics.getInstance(context).a(bundle, "application");
        this.dialog.dismiss();
        Uri parse = Uri.parse("market://details?id=com.example.roundtimer");
        Intent intent = new Intent(Intent.ACTION_VIEW, parse);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        // If no app handles the market: URI, the same details page opens in a browser over http.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.roundtimer")));
        }
    }

    public RateAppClickListener(int source, Activity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.source = source;
        this.context = activity;
        this.dialog = dialog;
    }
}
