/*
 * Mirrors five SharedPreferences files (settings, settingsRatedApp, settingsRemoveAds, data and
 * application) into static HashMaps, and parses the stored training plan. load must run before any
 * save method or map read, since it opens each file and fills each map with stored or default
 * values. Each save method commits to its file and then updates the matching map, so memory and
 * disk agree. The plan is read as JSON into TrainingObject. It falls back to the older
 * TrainingObjectLegacyV28 format, and then to a new TrainingObject.
 */
package com.galmetra.boxingroundintervaltimer;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.HashMap;

@Deprecated
public final class SettingsStore {
    public static SharedPreferences applicationPrefs;
    public static SharedPreferences dataPrefs;
    public static SharedPreferences ratedAppPrefs;
    public static SharedPreferences removeAdsPrefs;
    /**
     * load only ever sets this to true, and does so before opening any file.
     */
    public static boolean loaded;
    public static SharedPreferences settingsPrefs;
    public static final HashMap applicationValues = new HashMap();
    public static final HashMap dataValues = new HashMap();
    public static final HashMap ratedAppValues = new HashMap();
    public static final HashMap removeAdsValues = new HashMap();
    public static final HashMap settingsValues = new HashMap();
    /**
     * load replaces this with the parsed or fallback plan.
     */
    public static TrainingObject trainingObject = new TrainingObject();

    public static void load(Context context) {
        loaded = true;
        settingsPrefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Settings are ints. Vibration, sound and clocksRotation default to 1, and remindEnd
        // defaults to 0.
        settingsValues.put("vibration", Integer.valueOf(settingsPrefs.getInt("vibration", 1)));
        settingsValues.put("sound", Integer.valueOf(settingsPrefs.getInt("sound", 1)));
        settingsValues.put("clocksRotation", Integer.valueOf(settingsPrefs.getInt("clocksRotation", 1)));
        settingsValues.put("remindEnd", Integer.valueOf(settingsPrefs.getInt("remindEnd", 0)));
        ratedAppPrefs = context.getSharedPreferences("settingsRatedApp", Context.MODE_PRIVATE);
        // Rated-app and remove-ads entries are Longs. Dialogs unboxes them, so each key it reads
        // must be loaded here.
        ratedAppValues.put("timeLaunch", Long.valueOf(ratedAppPrefs.getLong("timeLaunch", LongDefaults.ZERO)));
        ratedAppValues.put("isRatedApp", Long.valueOf(ratedAppPrefs.getLong("isRatedApp", LongDefaults.ZERO)));
        ratedAppValues.put("showRateDialog", Long.valueOf(ratedAppPrefs.getLong("showRateDialog", LongDefaults.ZERO)));
        ratedAppValues.put("lastShowRateDialog", Long.valueOf(ratedAppPrefs.getLong("lastShowRateDialog", LongDefaults.ZERO)));
        ratedAppValues.put("dailyLastShowRateDialog", Long.valueOf(ratedAppPrefs.getLong("dailyLastShowRateDialog", LongDefaults.ZERO)));
        removeAdsPrefs = context.getSharedPreferences("settingsRemoveAds", Context.MODE_PRIVATE);
        removeAdsValues.put("timeLaunchRemoveAds", Long.valueOf(removeAdsPrefs.getLong("timeLaunchRemoveAds", LongDefaults.ZERO)));
        removeAdsValues.put("showRemoveAdsDialog", Long.valueOf(removeAdsPrefs.getLong("showRemoveAdsDialog", LongDefaults.ZERO)));
        removeAdsValues.put("lastShowRemoveAdsDialog", Long.valueOf(removeAdsPrefs.getLong("lastShowRemoveAdsDialog", LongDefaults.ZERO)));
        removeAdsValues.put("dailyLastShowRemoveAdsDialog", Long.valueOf(removeAdsPrefs.getLong("dailyLastShowRemoveAdsDialog", LongDefaults.ZERO)));
        dataPrefs = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        // Data entries are Integers with defaults of 180 for worktime, 60 for resttime and 5 for
        // sets. saveDataValue keeps the Integer type.
        dataValues.put("worktime", Integer.valueOf(dataPrefs.getInt("worktime", 180)));
        dataValues.put("resttime", Integer.valueOf(dataPrefs.getInt("resttime", 60)));
        dataValues.put("sets", Integer.valueOf(dataPrefs.getInt("sets", 5)));
        applicationPrefs = context.getSharedPreferences("application", Context.MODE_PRIVATE);
        applicationValues.put("lastShowInterstitial", Long.valueOf(applicationPrefs.getLong("lastShowInterstitial", LongDefaults.ZERO)));
        String string = dataPrefs.getString("trainingObject", "");
        Gson parser = new Gson();
        try {
            trainingObject = parser.fromJson(string, TrainingObject.class);
            // Gson skips unknown keys, so a plan in the older format ("a" to "o") is sent on here,
            // and so is an empty string, for which Gson gives null.
            if (trainingObject == null || JsonParser.parseString(string).getAsJsonObject().has("a")) {
                throw new JsonParseException("older format");
            }
        } catch (Exception unused) {
            // fall back to the older stored format
            try {
                // A null legacy result, as for an empty string, yields a new TrainingObject. A
                // non-null one is converted.
                TrainingObjectLegacyV28 trainingObjectLegacyV28 = parser.fromJson(string, TrainingObjectLegacyV28.class);
                trainingObject = trainingObjectLegacyV28 == null ? new TrainingObject() : trainingObjectLegacyV28.toTrainingObject();
            } catch (Exception e) {
                e.printStackTrace();
                trainingObject = new TrainingObject();
            }
        }
    }

    public static void saveDataValue(int value, String key) {
        SharedPreferences.Editor edit = dataPrefs.edit();
        edit.putInt(key, value);
        edit.commit();
        dataValues.put(key, Integer.valueOf(value));
    }

    /**
     * value is unboxed before writing, so a null value throws and changes neither the file nor the
     * map.
     */
    public static void saveRatedAppValue(String key, Long value) {
        SharedPreferences.Editor edit = ratedAppPrefs.edit();
        edit.putLong(key, value.longValue());
        edit.commit();
        ratedAppValues.put(key, value);
    }

    public static void saveRemoveAdsValue(String key, Long value) {
        SharedPreferences.Editor edit = removeAdsPrefs.edit();
        edit.putLong(key, value.longValue());
        edit.commit();
        removeAdsValues.put(key, value);
    }

    public static void saveSettingValue(int value, String key) {
        SharedPreferences.Editor edit = settingsPrefs.edit();
        edit.putInt(key, value);
        edit.commit();
        settingsValues.put(key, Integer.valueOf(value));
    }
}
