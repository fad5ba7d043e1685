/*
 * Runs as a JUnit test only so that Robolectric can host the app. It launches the app, waits until
 * a MainActivity has been recorded, then prints the newest started screen's name and the texts
 * AppHost.texts collects from its decor view.
 */
package com.galmetra.boxingroundintervaltimer;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see the README): launches the app under Robolectric as the launcher does and
 * prints the screen that shows and the texts of its visible views.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        host.launch(true);
        host.runUntil(() -> host.last(MainActivity.class) != null);
        Activity screen = host.started.get(host.started.size() - 1);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (String text : AppHost.texts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
