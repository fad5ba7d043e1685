/*
 * Formats whole seconds as minutes and seconds text. Integer division and remainder by 60 do the
 * split.
 */
package util;

import java.util.Locale;

/**
 * Time texts for the screens and the notification.
 */
public final class TimeFormatter {

    /**
     * A duration in seconds as m:ss, so 180 gives "3:00" and 1140 gives "19:00".
     */
    public static String format(int seconds) {
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * The countdown's whole seconds as mm:ss, so 65 gives "01:05".
     */
    public static String formatSeconds(int seconds) {
        // Minutes are padded to at least two digits, so 6000 gives "100:00".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Milliseconds as mm:ss of the whole seconds left.
     */
    public static String formatMillis(int millis) {
        // Division truncates, so 1999 ms shows "00:01".
        return formatSeconds(millis / 1000);
    }
}
