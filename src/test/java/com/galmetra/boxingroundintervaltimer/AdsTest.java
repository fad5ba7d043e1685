/*
 * Robolectric tests for the ad flow, each starting from AppHost.resetState. Two tests launch the
 * app through AppHost and wait on the looper until interstitials are loaded. They then close the
 * settings screen and read the stored last-show time to see whether an ad was shown. The rest call
 * AdAwareActivity.canShowInterstitial, AdsManager.getAdSize and AdsManager.toStringList directly
 * with chosen settings, screen sizes and JSON texts.
 */
package com.galmetra.boxingroundintervaltimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.ads.AdsManager;
import app.billing.RemoveAdsManager;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final AppHost host = new AppHost();

    @Before
    public void setUp() {
        AppHost.resetState();
    }

    /**
     * Presses the settings screen's home item and returns the stored lastShowInterstitial. A value
     * above 0 means an interstitial was shown on close; 0 means none was.
     */
    private long closeSettingsScreen() {
        UserSettingsActivity settings = Robolectric.buildActivity(UserSettingsActivity.class).setup().get();
        settings.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(android.R.id.home));
        assertTrue(settings.isFinishing());
        return (Long) SettingsStore.applicationValues.get("lastShowInterstitial");
    }

    @Test
    public void closingAScreenShowsACachedInterstitialUnlessAdFree() throws Exception {
        host.launch(true);
        AdsManager ads = TimerApplication.from(AppHost.context()).adsManager;
        // Waiting for cached ads first means closing the screen has an ad to show, so a 0 result
        // can only mean the ad was held back.
        assertTrue(host.runUntil(ads::hasCachedAds));
        assertTrue(closeSettingsScreen() > 0);
        // Zero time still runs every task already due, which lets the shown unit's reload start.
        host.advance(0);
        // The shown ad's unit is loaded again.
        assertTrue(host.runUntil(ads::hasCachedAds));

        // Marks the app rated and clears both time gaps, so ownership of remove-ads is what the
        // final 0 measures.
        SettingsStore.saveRatedAppValue("isRatedApp", 1L);
        SettingsStore.applicationPrefs.edit().putLong("lastShowInterstitial", 0L).commit();
        AdSettings.setLastShowDialog(0);
        // The grant goes into BillingClient's granted set. Dropping the singleton makes
        // getInstance build a new manager whose refresh reads that grant.
        BillingClient.granted.add(RemoveAdsManager.PRODUCT_ID);
        RemoveAdsManager.instance = null;
        assertTrue(host.runUntil(() -> RemoveAdsManager.getInstance(AppHost.context()).isOwned()));
        assertEquals(0L, closeSettingsScreen());
    }

    @Test
    public void anInterstitialThatFailsToShowIsReplacedByANewLoad() throws Exception {
        host.launch(true);
        java.util.Map<String, i3.a_2> cache = TimerApplication.from(AppHost.context()).adsManager.interstitialProvider.cache;
        // A null value counts as a unit still loading, so the wait ends only when every unit holds
        // a loaded ad.
        assertTrue(host.runUntil(() -> !cache.isEmpty() && !cache.containsValue(null)));
        String unit = cache.keySet().iterator().next();
        i3.a_2 failed = cache.get(unit);
        // The static flag makes the next show call fail, which must not leave the unit's cache
        // entry empty.
        i3.a_2.failNextShow = true;
        assertTrue(closeSettingsScreen() > 0);
        // Identity comparison: the same unit must hold a new object, not the one whose show
        // failed.
        assertTrue(host.runUntil(() -> cache.get(unit) != null && cache.get(unit) != failed));
    }

    @Test
    public void interstitialNeedsAdsOnAndBothTimeGaps() {
        SettingsStore.load(AppHost.context());
        AdSettings.loadSettings(AppHost.context(), () -> { });
        long now = System.currentTimeMillis();
        AdSettings.setAdsEnabled(AppHost.context(), true);
        // Each past time is set one second beyond its minimal gap, so only the later lines decide
        // the result.
        AdSettings.setLastShowDialog(now - AdSettings.minimalSecondsBetweenDialogs - 1000);
        SettingsStore.applicationValues.put("lastShowInterstitial", now - AdSettings.minimalSecondsBetweenInterstitials - 1000);
        assertTrue(AdAwareActivity.canShowInterstitial());
        // An interstitial 1000 ms ago is inside its gap and blocks.
        SettingsStore.applicationValues.put("lastShowInterstitial", now - 1000);
        assertFalse(AdAwareActivity.canShowInterstitial());
        SettingsStore.applicationValues.put("lastShowInterstitial", 0L);
        // The interstitial gap is clear but a dialog shown just now blocks.
        AdSettings.setLastShowDialog(now);
        assertFalse(AdAwareActivity.canShowInterstitial());
        AdSettings.setLastShowDialog(0);
        // With both gaps clear, ads turned off still block.
        AdSettings.setAdsEnabled(AppHost.context(), false);
        assertFalse(AdAwareActivity.canShowInterstitial());
    }

    private static z2.f_2 adSize(String qualifiers) {
        // The qualifiers must be set before the activity is built so it measures that width and
        // height in dp.
        RuntimeEnvironment.setQualifiers(qualifiers);
        return AdsManager.getAdSize(Robolectric.buildActivity(MainActivity.class).create().get());
    }

    @Test
    public void bannerSizeFollowsWidthBandsCappedByHeightWithFiftyDpFloor() {
        // A 411 by 731 dp screen gives a banner 411 wide and 64 high.
        z2.f_2 phone = adSize("w411dp-h731dp");
        assertEquals(411, phone.width);
        assertEquals(64, phone.height);
        assertTrue(phone.d);
        // At 1000 dp height the height rises with the width band: 500 gives 68, 640 gives 81, 700
        // gives 87.
        assertEquals(87, adSize("w700dp-h1000dp").height);
        assertEquals(81, adSize("w640dp-h1000dp").height);
        assertEquals(68, adSize("w500dp-h1000dp").height);
        // At 411 dp width, lower screens cap the height: 400 dp gives 60 and 300 dp reaches the 50
        // dp floor.
        assertEquals(60, adSize("w411dp-h400dp").height);
        assertEquals(50, adSize("w411dp-h300dp").height);
    }

    @Test
    public void waterfallIdsFallBackForEmptyMalformedAndNullItems() {
        String fallback = "[\"fallback\"]";
        // Empty and malformed remote texts fall back to the app's list; blank and "null" items are
        // dropped from a valid one.
        assertEquals(List.of("fallback"), AdsManager.toStringList(fallback, ""));
        assertEquals(List.of("fallback"), AdsManager.toStringList(fallback, "[oops"));
        assertEquals(List.of("x"), AdsManager.toStringList(fallback, "[\"x\", \"\", \"null\"]"));
        // A valid empty array with a non-string fallback gives an empty list.
        assertEquals(List.of(), AdsManager.toStringList(42, "[]"));
    }
}
