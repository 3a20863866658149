package app.core.util;

import java.util.Locale;

// Formats a play time in milliseconds as mm:ss.
public class TimeFormatter {
    public static String format(int ms) {
        int seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
