/*
 * Robolectric tests of the launch path from the manifest's launcher activity to MainActivity,
 * driven through AppHost. They cover the plain launch with its app-open time-out and banner, and a
 * required consent form whose dismissal leads on. They also cover a refused permission whose
 * explaining dialog leads on from either button. Each waits on the looper for MainActivity rather
 * than for a fixed time.
 */
package com.galmetra.boxingroundintervaltimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.ads.ConsentDoneCallback;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final AppHost host = new AppHost();

    @Before
    public void setUp() {
        AppHost.resetState();
    }

    @Test
    public void launchReachesMainScreenOnceWithBanner() throws Exception {
        host.launch(true);
        // Waiting until MainActivity exists covers the settings, consent and app-open steps in
        // between, whatever their timing.
        assertTrue(host.runUntil(() -> host.last(MainActivity.class) != null));
        MainActivity main = host.last(MainActivity.class);
        // The loading screen finishes when it opens MainActivity, so Back cannot return to it.
        assertTrue(host.last(LoadingScreen.class).isFinishing());
        // The app-open ad's time-out passes without a second main screen.
        host.advance(ConsentDoneCallback.OPEN_AD_TIMEOUT_MS);
        // Exactly one MainActivity shows that the shared opened flag kept the time-out from
        // opening a second one.
        assertEquals(1, host.count(MainActivity.class));
        ViewGroup banner = main.findViewById(R.id.bannerWrapper);
        // The banner loads after the screen opens, so the test waits until the wrapper holds its
        // one view.
        assertTrue(host.runUntil(() -> banner.getChildCount() == 1));
    }

    @Test
    public void requiredConsentFormShowsAndMainScreenFollowsItsDismissal() throws Exception {
        // With 2 stored under k4.l1_2.KEY before launch, the form shows. After its dismissal the
        // stored value is 3, checked at the end of the test.
        AppHost.context().getSharedPreferences(k4.l1_2.PREFS, Context.MODE_PRIVATE).edit()
                .putInt(k4.l1_2.KEY, 2).commit();
        host.launch(true);
        assertTrue(host.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog form = ShadowDialog.getLatestDialog();
        // No main screen may open while the form is up.
        assertNull(host.last(MainActivity.class));
        ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertFalse(form.isShowing());
        assertTrue(host.runUntil(() -> host.last(MainActivity.class) != null));
        assertEquals(3, AppHost.context().getSharedPreferences(k4.l1_2.PREFS, Context.MODE_PRIVATE).getInt(k4.l1_2.KEY, 0));
    }

    @Test
    public void refusedPermissionExplainsAndEitherButtonGoesOn() throws Exception {
        // Each button gets its own launch: state is static, so it is reset, and a fresh AppHost
        // keeps the started list apart.
        for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            AppHost.resetState();
            AppHost launch = new AppHost();
            launch.launch(false);
            // Denied results lead to an explaining dialog before anything else opens.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertNull(launch.last(MainActivity.class));
            dialog.getButton(button).performClick();
            assertTrue(launch.runUntil(() -> launch.last(MainActivity.class) != null));
        }
    }
}
