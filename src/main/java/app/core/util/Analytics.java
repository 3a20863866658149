package app.core.util;

import java.util.HashMap;
import java.util.Map;

// App-wide values shared between screens: which list a search shows (cur_search) and the grade (cur_nianji).
public class Analytics {
    private static final Map<String, String> values = new HashMap<>();

    static {
        values.put("cur_search", "0");
        values.put("cur_nianji", "");
    }

    public static String get(String key) {
        return values.get(key);
    }

    public static void record(String key, String value) {
        values.put(key, value);
    }
}
