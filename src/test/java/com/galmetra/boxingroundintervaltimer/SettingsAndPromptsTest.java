/*
 * Robolectric tests of the settings screen and of the rate and remove-ads prompts. Results are
 * checked through views, ShadowDialog and the static maps of SettingsStore and AdSettings. The
 * time rules are driven by writing timestamps straight into SettingsStore and
 * AdAwareActivity.resumedAt, then pausing or resuming the activity. host.advance lets delayed
 * work, such as the prompts, appear. Billing runs against the stub BillingClient, which reports a
 * purchase only for a product a test has put into granted.
 */
package com.galmetra.boxingroundintervaltimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.billing.RemoveAdsManager;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndPromptsTest {
    private final AppHost host = new AppHost();

    @Before
    public void setUp() {
        // Runs before every test, because the stores read below are static and would otherwise
        // keep what the previous test left there.
        AppHost.resetState();
    }

    @Test
    public void settingsOpenFromTheMenuAndSwitchesShowAndSaveTheirValues() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // clickMenuItem is true only when the activity handled the item. Robolectric records the
        // intent it starts instead of launching the screen, so the next lines fetch that intent
        // and build the settings screen from it.
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_settings));
        Intent intent = shadowOf(main).getNextStartedActivity();
        UserSettingsActivity settings = Robolectric.buildActivity(UserSettingsActivity.class, intent).setup().get();
        Switch sounds = settings.findViewById(R.id.userSounds);
        Switch remindEnd = settings.findViewById(R.id.userRemindEnd);
        assertTrue(sounds.isChecked());
        assertFalse(remindEnd.isChecked());
        sounds.setChecked(false);
        remindEnd.setChecked(true);
        ((Switch) settings.findViewById(R.id.userVibrations)).setChecked(false);
        ((Switch) settings.findViewById(R.id.userClocksRotation)).setChecked(false);
        // The switch saves at once, with no save step: sound is already 0 in the settings file.
        // The -1 fallback tells a missing key apart from a stored 0.
        assertEquals(0, AppHost.context().getSharedPreferences("settings", 0).getInt("sound", -1));
        // The other switches are checked in SettingsStore's in-memory map, as ints: 1 for on, 0
        // for off.
        assertEquals(1, SettingsStore.settingsValues.get("remindEnd"));
        assertEquals(0, SettingsStore.settingsValues.get("vibration"));
        assertEquals(0, SettingsStore.settingsValues.get("clocksRotation"));
        // The label is the version string resource, a space and 3.91, so this expectation follows
        // the version the app reports.
        assertEquals(settings.getString(R.string.version) + " 3.91", ((TextView) settings.findViewById(R.id.version_code)).getText().toString());
    }

    @Test
    public void otherAppsFallsBackToTheWebPage() {
        UserSettingsActivity settings = Robolectric.buildActivity(UserSettingsActivity.class).setup().get();
        // With checkActivities on, startActivity throws ActivityNotFoundException for an intent
        // that no activity resolves. Only the web address below gets a handler, so the click can
        // succeed only by falling back to it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=" + LongDefaults.DEVELOPER_ID));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(web, browser);
        settings.findViewById(R.id.our_apps).performClick();
        assertEquals(web.getData(), shadowOf(settings).getNextStartedActivity().getData());
    }

    @Test
    public void rateFromSettingsIsCancelableAndMarksRated() {
        UserSettingsActivity settings = Robolectric.buildActivity(UserSettingsActivity.class).setup().get();
        settings.findViewById(R.id.rate_app).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(dialog).isCancelable());
        // Kept so the test can show that rating from settings leaves the ad dialog timestamp
        // alone.
        long lastDialog = AdSettings.lastShowDialog;
        dialog.findViewById(R.id.buttonRate).performClick();
        assertFalse(dialog.isShowing());
        // Rated flags are stored as Longs, so the expectation is 1L; an int 1 would not equal the
        // stored Long.
        assertEquals(1L, SettingsStore.ratedAppValues.get("isRatedApp"));
        assertEquals(lastDialog, AdSettings.lastShowDialog);
        assertTrue(shadowOf(settings).getNextStartedActivity().getData().toString().startsWith("market://details"));
    }

    /** Foreground time counted on pause and the rules for the automatic rate prompt. */
    @Test
    public void promptCountsTwentyMinutesOncePerDayUntilRated() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        long now = System.currentTimeMillis();
        // Six minutes in the foreground plus the 13 stored gives 19 on pause. That is one short of
        // twenty, so no prompt is flagged.
        AdAwareActivity.resumedAt = now - 6 * 60 * 1000;
        SettingsStore.saveRatedAppValue("timeLaunch", 13L * 60 * 1000);
        controller.pause();
        assertEquals(0L, SettingsStore.ratedAppValues.get("showRateDialog"));
        assertTrue((Long) SettingsStore.ratedAppValues.get("timeLaunch") >= 19L * 60 * 1000);

        // The test expects no prompt while the last one was shown only 23 hours ago.
        AdAwareActivity.resumedAt = System.currentTimeMillis() - 60 * 1000;
        SettingsStore.saveRatedAppValue("lastShowRateDialog", System.currentTimeMillis() - 23L * 3600 * 1000);
        controller.resume().pause();
        assertEquals(0L, SettingsStore.ratedAppValues.get("showRateDialog"));

        SettingsStore.saveRatedAppValue("lastShowRateDialog", System.currentTimeMillis() - 25L * 3600 * 1000);
        controller.resume();
        // Set after resume(), so that whatever resume() writes to resumedAt cannot replace it.
        // Then 19 + 1 = 20 minutes, with a last prompt 25 hours back, flags the prompt, and the
        // counter restarts from 0.
        AdAwareActivity.resumedAt = System.currentTimeMillis() - 60 * 1000;
        controller.pause();
        assertEquals(1L, SettingsStore.ratedAppValues.get("showRateDialog"));
        assertEquals(0L, SettingsStore.ratedAppValues.get("timeLaunch"));

        // On resume the main screen shows the non-cancelable dialog (source 1).
        controller.resume();
        // Gives the delayed prompt time to appear. Showing it clears the flag, so it is not shown
        // twice.
        host.advance(800);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(0L, SettingsStore.ratedAppValues.get("showRateDialog"));
        // Cancel closes the dialog without marking the app rated, so later prompts remain
        // possible.
        dialog.findViewById(R.id.buttonCancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0L, SettingsStore.ratedAppValues.get("isRatedApp"));

        SettingsStore.saveRatedAppValue("isRatedApp", 1L);
        // Once the app is rated, pause and resume leave resumedAt at 0, so foreground time is no
        // longer tracked.
        controller.pause().resume();
        assertEquals(0L, AdAwareActivity.resumedAt);
    }

    @Test
    public void dailyStampIsClearedOnceOlderThanTodaysNoon() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Seconds and milliseconds keep their current values; the one-hour margins on either side
        // of noon make that harmless.
        java.util.Calendar noon = java.util.Calendar.getInstance();
        noon.set(java.util.Calendar.HOUR_OF_DAY, 12);
        noon.set(java.util.Calendar.MINUTE, 0);
        SettingsStore.saveRatedAppValue("dailyLastShowRateDialog", noon.getTimeInMillis() + 3600 * 1000);
        controller.pause().resume();
        assertTrue((Long) SettingsStore.ratedAppValues.get("dailyLastShowRateDialog") > 0);
        SettingsStore.saveRatedAppValue("dailyLastShowRateDialog", noon.getTimeInMillis() - 3600 * 1000);
        controller.pause().resume();
        assertEquals(0L, SettingsStore.ratedAppValues.get("dailyLastShowRateDialog"));
    }

    @Test
    public void removeAdsIsOfferedAndBuyingStaysUnpaid() {
        SettingsStore.load(AppHost.context());
        SettingsStore.saveRemoveAdsValue("showRemoveAdsDialog", 1L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the offer, flagged just above, show after startup. Showing it resets the flag to 0.
        host.advance(800);
        Button removeAds = main.findViewById(R.id.removeAdsButton);
        assertEquals(View.VISIBLE, removeAds.getVisibility());
        // The price is the stub's $2.99 from PRODUCTS, filled into the remove_ads text.
        assertEquals(main.getString(R.string.remove_ads, BillingClient.PRODUCTS.get("remove_ads")), removeAds.getText().toString());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals(0L, SettingsStore.removeAdsValues.get("showRemoveAdsDialog"));
        // remove_ads is not in granted, so the stub's purchase flow ends with no purchase. The
        // dialog closes, but the ads and the button stay.
        offer.findViewById(R.id.buttonBuy).performClick();
        host.advance(0);
        assertFalse(offer.isShowing());
        assertFalse(main.isAdFree());
        assertEquals(View.VISIBLE, removeAds.getVisibility());
    }

    @Test
    public void ownedRemoveAdsHidesTheButtonAndClearsBanners() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.advance(0);
        // A plain view stands in for a banner, so that its removal shows in the child count.
        main.adContainer.addView(new View(main));
        // With the product granted, the stub's purchase flow reports it as bought. The stub posts
        // that result to the main looper, so advance(0) delivers it.
        BillingClient.granted.add(RemoveAdsManager.PRODUCT_ID);
        main.findViewById(R.id.removeAdsButton).performClick();
        host.advance(0);
        assertTrue(main.isAdFree());
        assertEquals(View.GONE, main.findViewById(R.id.removeAdsButton).getVisibility());
        assertEquals(0, main.adContainer.getChildCount());
        assertFalse(AdSettings.adsEnabled);
    }
}
