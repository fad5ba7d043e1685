/*
 * Opens the developer's store page when a settings view is clicked, then records the visit. The
 * market: URI is tried first, and if no activity handles it, the same page opens as an https web
 * address. The flags keep the store page out of the history and in a separate task. The click is
 * logged to the tracker with category application, action settings and label
 * visit_our_other_applications. It is also logged to FirebaseAnalytics as an "application" event.
 */
package com.galmetra.boxingroundintervaltimer;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class OtherAppsClickListener implements View.OnClickListener {
    public final UserSettingsActivity activity;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=" + LongDefaults.DEVELOPER_ID));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
"https://play.google.com/store/apps/dev?id=" + LongDefaults.DEVELOPER_ID)));
        }
        s3.i_2 tracker = activity.getTracker();
        s3.c_2 event = new s3.c_2();
        event.b("&ec", "application");
        event.b("&ea", "settings");
        event.b("&el", "visit_our_other_applications");
        tracker.c(event.a());
        Bundle bundle = new Bundle();
        bundle.putString("settings", "visit_our_other_applications");
        FirebaseAnalytics.getInstance(activity).a(bundle, "application");
    }

    public OtherAppsClickListener(UserSettingsActivity userSettingsActivity) {
        this.activity = userSettingsActivity;
    }
}
