/*
 * Builds and shows the app's modal dialogs: leaving a training, rating the app, buying ad removal,
 * picking a time, and a plain message. Each builder inflates a layout and attaches listeners from
 * this package. It shows the dialog only while the activity is neither finishing nor restricted,
 * and swallows any exception from show. The rating and remove-ads dialogs also reset their prompt
 * counters and stamp show times, so SettingsStore.load, and for remove-ads also
 * AdSettings.loadSettings, must have run first. Each of these screens except the message dialog is
 * then reported through trackScreen.
 */
package com.galmetra.boxingroundintervaltimer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Calendar;

import app.billing.RemoveAdsManager;

import util.MutableInt;

public final class Dialogs {
    /**
     * context must be an Activity, since it is cast for the isFinishing check. "No, continue" goes
     * to TrainingResetListener and "Yes" to ExitDialogListener, and both are given the training.
     */
    public static void showLeaveTrainingDialog(Context context, Training training) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.dialogStyleDefault);
        View content = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_default, null);
        ((TextView) content.findViewById(R.id.dialog_text)).setText(R.string.alert_leave_from_training);
        builder.setTitle(R.string.alert_leave_from_training_title);
        builder.setView(content);
        TrainingResetListener trainingResetListener = new TrainingResetListener(training);
        builder.setNeutralButton(R.string.no_continue, trainingResetListener);
        ExitDialogListener exitDialogListener = new ExitDialogListener(context, training);
        builder.setPositiveButton(R.string.yes, exitDialogListener);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        if (!((Activity) context).isFinishing() && !context.isRestricted()) {
            try {
                dialog.show();
            } catch (Exception unused) {
            }
        }
        // Buttons are looked up after show, because an AlertDialog creates them only when shown.
        // The null checks cover a skipped or failed show. Both buttons get weight 2, so they split
        // the row evenly.
        View view = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (view != null) {
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 2.0f));
        }
        View view2 = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        if (view2 != null) {
            view2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 2.0f));
        }
        // Tracking runs even when the dialog was not shown.
        trackScreen(context, "quit_from_training");
    }

    /**
     * source 1 makes the dialog non-cancelable and stamps the global dialog time. The same source is
     * the rate listener's.
     */
    public static void showRateDialog(int source, Activity activity) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.dialogStyleDefault);
        View content = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_rate_app, null);
        builder.setView(content);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        if (source == 1) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        if (!activity.isFinishing() && !activity.isRestricted()) {
            try {
                dialog.show();
            } catch (Exception unused) {
            }
        }
        // Listeners are attached after show. The views come from the content inflated above, so
        // they exist whether or not show succeeded.
        View rateButton = content.findViewById(R.id.buttonRate);
        View cancelButton = content.findViewById(R.id.buttonCancel);
        rateButton.setOnClickListener(new RateAppClickListener(source, activity, dialog));
        cancelButton.setOnClickListener(new RateLaterClickListener(activity, dialog));
        // Showing resets showRateDialog and timeLaunch to 0 and stamps lastShowRateDialog with the
        // current time, whichever source opened the dialog.
        SettingsStore.saveRatedAppValue("showRateDialog", 0L);
        SettingsStore.saveRatedAppValue("lastShowRateDialog", System.currentTimeMillis());
        SettingsStore.saveRatedAppValue("timeLaunch", 0L);
        if (source == 1) {
            AdSettings.setLastShowDialog(System.currentTimeMillis());
        }
        // Unboxing throws if the key is absent, which SettingsStore.load prevents. The daily stamp
        // is set only while it is still 0, so later shows keep the first day's noon.
        if ((Long) SettingsStore.ratedAppValues.get("dailyLastShowRateDialog") == 0) {
            SettingsStore.saveRatedAppValue("dailyLastShowRateDialog", todayAtNoon());
        }
        trackScreen(activity, "rating");
    }

    /**
     * today at 12:00:00.000
     */
    private static long todayAtNoon() {
        // Calendar.getInstance uses the default time zone, so this is local noon of the current
        // date.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * The remove-ads offer, built as showRateDialog is: Buy starts the purchase through the
     * remove-ads manager of context, Close only closes. The remove-ads prompt values are reset and
     * stamped as showRateDialog does the rating ones.
     */
    public static void showRemoveAdsDialog(Context context, Activity activity) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.dialogStyleDefault);
        View content = LayoutInflater.from(activity).inflate(R.layout.dialog_remove_ads, null);
        builder.setView(content);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        if (!activity.isFinishing() && !activity.isRestricted()) {
            try {
                dialog.show();
            } catch (Exception unused) {
            }
        }
        content.findViewById(R.id.buttonBuy).setOnClickListener(new RemoveAdsBuyClickListener(dialog, RemoveAdsManager.getInstance(context), activity));
        content.findViewById(R.id.buttonClose).setOnClickListener(new RemoveAdsDialogCloseListener(dialog));
        // One timestamp is taken and reused, so every store below records exactly the same time.
        long now = System.currentTimeMillis();
        SettingsStore.saveRemoveAdsValue("showRemoveAdsDialog", 0L);
        SettingsStore.saveRemoveAdsValue("lastShowRemoveAdsDialog", now);
        SettingsStore.saveRemoveAdsValue("timeLaunchRemoveAds", 0L);
        // The stamp also goes to AdSettings' own file and field, so both stores agree. This needs
        // AdSettings.prefs to have been set by loadSettings.
        AdSettings.prefs.edit().putLong("lastShowRemoveAdsDialog", now).commit();
        AdSettings.lastShowRemoveAdsDialog = now;
        // As in showRateDialog, the daily stamp is set only while it is still 0.
        if ((Long) SettingsStore.removeAdsValues.get("dailyLastShowRemoveAdsDialog") == 0) {
            SettingsStore.saveRemoveAdsValue("dailyLastShowRemoveAdsDialog", todayAtNoon());
        }
        trackScreen(activity, "remove_ads");
    }

    /**
     * duration.value is split into minutes and seconds. 185 gives 3 minutes and 5 seconds, which is
     * seconds index 1.
     */
    public static void showTimePickerDialog(MainActivity mainActivity, String title, String key, MutableInt duration, TextView textView) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mainActivity, R.style.dialogStyleDefault);
        builder.setTitle(title);
        View content = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_timepicker, null);
        NumberPicker minutesPicker = content.findViewById(R.id.minutes);
        NumberPicker secondsPicker = content.findViewById(R.id.seconds);
        builder.setView(content);
        TimePickerListener timePickerListener = new TimePickerListener(secondsPicker, minutesPicker, textView, key, duration, mainActivity);
        builder.setPositiveButton(android.R.string.ok, timePickerListener);
        EmptyDialogListener emptyDialogListener = new EmptyDialogListener();
        builder.setNegativeButton(android.R.string.cancel, emptyDialogListener);
        int time = duration.value;
        int minutes = time / 60;
        int seconds = time % 60;
        minutesPicker.setMinValue(0);
        // Minutes run from 0 to 30 and are shown through MinutesFormatter.
        minutesPicker.setMaxValue(30);
        minutesPicker.setValue(minutes);
        minutesPicker.setFormatter(new MinutesFormatter());
        secondsPicker.setMinValue(0);
        // seconds are picked in steps of five
        String[] secondsValues = new String[12];
        for (int index = 0; index < 12; index++) {
            secondsValues[index] = String.format("%02d", index * 5);
        }
        secondsPicker.setDisplayedValues(secondsValues);
        // The maximum is 11, the last index of the twelve labels "00" to "55", so every index has
        // a label and index i stands for i*5 seconds.
        secondsPicker.setMaxValue(secondsValues.length - 1);
        // Seconds that are not a multiple of five round down. For example, 127 gives 2 minutes and
        // 7 seconds, and 7/5 is index 1, shown as "05".
        if (seconds != 0) {
            seconds /= 5;
        }
        secondsPicker.setValue(seconds);
        secondsPicker.setFormatter(new SecondsFormatter());
        Dialog dialog = builder.create();
        if (!mainActivity.isFinishing() && !mainActivity.isRestricted()) {
            try {
                dialog.show();
            } catch (Exception unused) {
            }
        }
        trackScreen(mainActivity, "choose_time");
    }

    /**
     * A null activity shows nothing. Any exception from building or showing is printed, and
     * onClickListener is attached to the OK button only.
     */
    public static void showMessageDialog(Activity activity, String message, DialogInterface.OnClickListener onClickListener) {
        if (activity != null) {
            try {
                new AlertDialog.Builder(activity, R.style.dialogStyleDefault).setTitle(activity.getString(android.R.string.dialog_alert_title)).setMessage(message).setPositiveButton(android.R.string.ok, onClickListener).create().show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Every exception, including one from a null application, is printed and not rethrown, so
     * tracking never breaks the caller. The name goes to the application's tracker under "&cd". It
     * also goes, in a Bundle under "screen_name", to FirebaseAnalytics together with
     * "screen_view".
     */
    public static void trackScreen(Context context, String screenName) {
        try {
            TimerApplication application = TimerApplication.from(context);
            s3.i_2 tracker = application.tracker;
            tracker.e("&cd", screenName);
            tracker.c(new s3.f_2().a());
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", screenName);
            FirebaseAnalytics.getInstance(context).a(bundle, "screen_view");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
