/*
 * Holds ad pacing values and an ads on/off flag in static fields, and each setter also commits its
 * value to the SharedPreferences file "appDynamicSettings". loadSettings opens that file. It must
 * run before fetchConfig or any setter, because every setter writes through prefs. From
 * loadSettings, control either goes to fetchConfig or reads the stored values and calls the
 * callback at once. fetchConfig stores local defaults, gives the config object a defaults map and
 * registers RemoteConfigCompleteListener, which overwrites the values and then calls back.
 */
package com.galmetra.boxingroundintervaltimer;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;

public final class AdSettings {
    public static boolean adsEnabled;
    /**
     * Both stamps are System.currentTimeMillis values. Dialogs writes lastShowDialog when the
     * rating dialog is shown with source 1, and writes lastShowRemoveAdsDialog when the remove-ads
     * dialog is shown.
     */
    public static long lastShowDialog;
    public static long lastShowRemoveAdsDialog;
    public static long minimalSecondsBetweenDialogs;
    public static long minimalSecondsBetweenInterstitials;
    public static SharedPreferences prefs;
    public static boolean ready;

    public interface SettingsCallback {
        void onSettingsReady();
    }

    public static void fetchConfig(Context context, SettingsCallback settingsCallback) {
        // Local defaults are stored and committed first, so the fields hold usable values even if
        // the remote result never arrives. They match the defaults map built below.
        setAdsEnabled(context, true);
        setMinimalSecondsBetweenDialogs(30000);
        setMinimalSecondsBetweenInterstitials(60000);
        d7.f_2 config = d7.f_2.c();
        d7.k_2.a_2 settingsBuilder = new d7.k_2.a_2();
        settingsBuilder.a = 3600;
        d7.k_2 settings = new d7.k_2(settingsBuilder);
        Tasks.call(config.b, new d7.d_2(config, settings));
        // These keys, including the "minimalSecondsBetweenDailogs" spelling, must match the ones
        // RemoteConfigCompleteListener reads back and the setters write, or the stored and fetched
        // values would drift apart.
        LinkedHashMap defaults = new LinkedHashMap();
        defaults.put("minimalSecondsBetweenDailogs", 30000L);
        defaults.put("minimalSecondsBetweenInterstitials", 60000L);
        defaults.put("adsEnabled", Boolean.TRUE);
        defaults.put("appOpenAdsEnabled", Boolean.FALSE);
        config.g(defaults);
        // The callback is not called here. The listener posts it to the main thread once the task
        // completes, whether it succeeded or failed.
        config.a().addOnCompleteListener(new RemoteConfigCompleteListener(config, context, settingsCallback));
    }

    public static void loadSettings(Context context, SettingsCallback settingsCallback) {
        // prefs is assigned only here, so a setter called earlier would throw on a null prefs.
        prefs = context.getSharedPreferences("appDynamicSettings", Context.MODE_PRIVATE);
        setLastShowDialog(prefs.getLong("lastShowDialog", 0));
        // The remove-ads stamp is written back unchanged, which leaves the key present in the
        // file, and is then mirrored into the field.
        long lastShowRemoveAds = prefs.getLong("lastShowRemoveAdsDialog", 0);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putLong("lastShowRemoveAdsDialog", lastShowRemoveAds);
        edit.commit();
        lastShowRemoveAdsDialog = lastShowRemoveAds;
        // 21600000 ms is six hours
        if (0 + 21600000 <= System.currentTimeMillis()) {
            fetchConfig(context, settingsCallback);
            return;
        }
        // Stored values are read with the same defaults fetchConfig writes. On this path the
        // callback runs synchronously on the calling thread.
        setMinimalSecondsBetweenDialogs(prefs.getLong("minimalSecondsBetweenDailogs", 30000));
        setAdsEnabled(context, prefs.getBoolean("adsEnabled", true));
        setMinimalSecondsBetweenInterstitials(prefs.getLong("minimalSecondsBetweenInterstitials", 60000));
        settingsCallback.onSettingsReady();
    }

    /**
     * The flag is committed before the field changes. An exception from the application lookup is
     * printed and undoes neither.
     */
    public static void setAdsEnabled(Context context, boolean enabled) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("adsEnabled", enabled);
        edit.commit();
        adsEnabled = enabled;
        try {
            TimerApplication application = TimerApplication.from(context);
            if (application != null) {
                application.adsManager.getClass();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setLastShowDialog(long value) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putLong("lastShowDialog", value);
        edit.commit();
        lastShowDialog = value;
    }

    public static void setMinimalSecondsBetweenDialogs(long value) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putLong("minimalSecondsBetweenDailogs", value);
        edit.commit();
        minimalSecondsBetweenDialogs = value;
    }

    public static void setMinimalSecondsBetweenInterstitials(long value) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putLong("minimalSecondsBetweenInterstitials", value);
        edit.commit();
        minimalSecondsBetweenInterstitials = value;
    }
}
