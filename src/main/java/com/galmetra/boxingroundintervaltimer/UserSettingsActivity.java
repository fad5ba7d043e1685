/*
 * Settings screen with four switches loaded from SettingsStore.settingsValues, where 1 means on;
 * each switch has a listener that saves its new state. It also has buttons for other apps, rating
 * and ad removal. The banner is shown on each resume unless the user is ad-free, and cleared when
 * ads update.
 */
package com.galmetra.boxingroundintervaltimer;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.HashMap;

public class UserSettingsActivity extends AdAwareActivity {
    /**
     * Banner container, filled in onResume and emptied by onAdsUpdated.
     */
    public ViewGroup banner;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_settings);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        HashMap<String, Integer> settings = SettingsStore.settingsValues;
        Switch sounds = findViewById(R.id.userSounds);
        sounds.setChecked(settings.get("sound") == 1);
        Switch vibrations = findViewById(R.id.userVibrations);
        vibrations.setChecked(settings.get("vibration") == 1);
        Switch clocksRotation = findViewById(R.id.userClocksRotation);
        clocksRotation.setChecked(settings.get("clocksRotation") == 1);
        Switch remindEnd = findViewById(R.id.userRemindEnd);
        remindEnd.setChecked(settings.get("remindEnd") == 1);

        // Listeners are attached after setChecked, so loading the stored values does not trigger a
        // save.
        sounds.setOnCheckedChangeListener(new SoundCheckListener());
        vibrations.setOnCheckedChangeListener(new VibrationCheckListener());
        clocksRotation.setOnCheckedChangeListener(new ClocksRotationListener());
        remindEnd.setOnCheckedChangeListener(new RemindEndCheckListener());

        android.widget.Button otherApps = findViewById(R.id.our_apps);
        otherApps.setOnClickListener(new OtherAppsClickListener(this));
        android.widget.Button rateApp = findViewById(R.id.rate_app);
        rateApp.setOnClickListener(new ShowRateDialogClickListener(this));

        banner = findViewById(R.id.banner);

        removeAdsButton = findViewById(R.id.removeAdsButton);
        removeAdsButton.setOnClickListener(new RemoveAdsButtonClickListener(this));

        TextView version = findViewById(R.id.version_code);
        // The label is the version string resource followed by a number fixed in code.
        String text = getString(R.string.version) + " 3.91";
        version.setText(text);
    }

    /**
     * Empties the banner; onResume refills it unless the user is ad-free.
     */
    @Override
    public final void onAdsUpdated() {
        banner.removeAllViews();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home finishes with an ad but does not return early, so super still handles the item and
        // its result is returned.
        if (id == android.R.id.home) {
            finishWithAd(this);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (!isAdFree()) {
            getAdConfig().showBanner(this, banner);
        }

        trackScreen("settings");
    }
}
