package web.filter;

import android.content.Context;

import telnotec.mmsixyinyue.R;

// Decides which web requests are blocked or answered with the bundled image:
// the URL patterns are the string arrays blocked_urls and replaced_image_urls.
public class UrlFilter {
    public static final String replacementImage = "web_replace.png";

    public static boolean isReplacedWithImage(Context context, String url) {
        return matches(context.getResources().getStringArray(R.array.replaced_image_urls), url);
    }

    public static boolean isBlocked(Context context, String url) {
        return matches(context.getResources().getStringArray(R.array.blocked_urls), url);
    }

    private static boolean matches(String[] patterns, String url) {
        for (String pattern : patterns) {
            if (url.contains(pattern)) {
                return true;
            }
        }
        return false;
    }
}
