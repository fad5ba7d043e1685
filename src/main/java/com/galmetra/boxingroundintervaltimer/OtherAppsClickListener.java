package com.galmetra.boxingroundintervaltimer;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Opens the developer page in the store, then logs the visit to both analytics trackers.
 */
public final class OtherAppsClickListener implements View.OnClickListener {
    public final UserSettingsActivity activity;

    @Override
    public final void onClick(View view) {
        UserSettingsActivity userSettingsActivity = this.activity;
        userSettingsActivity.getClass();
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://dev?id=" + LongDefaults.SEED));
        // no history, new document, multiple task
        intent.addFlags(1208483840);
        // If no app handles market links, the same page opens over https. A failure there is not
        // caught.
        try {
            userSettingsActivity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            userSettingsActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/dev?id=" + LongDefaults.SEED)));
        }
        // Logged after the launch attempt, so the event is recorded whichever intent succeeded.
        s3.i_2 tracker = userSettingsActivity.getTracker();
        s3.c_2 event = new s3.c_2();
        event.b("&ec", "application");
        event.b("&ea", "settings");
        event.b("&el", "visit_our_other_applications");
        tracker.c(event.a());
        Bundle bundle = new Bundle();
        bundle.putString("settings", "visit_our_other_applications");
        FirebaseAnalytics.getInstance(userSettingsActivity).a(bundle, "application");
    }

    public OtherAppsClickListener(UserSettingsActivity userSettingsActivity) {
        this.activity = userSettingsActivity;
    }
}
