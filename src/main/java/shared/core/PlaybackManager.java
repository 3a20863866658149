package shared.core;

import android.app.Activity;
import android.content.Intent;

import app.core.data.ArticleItem;
import telnotec.mmsixyinyue.Zwcontentactivity;

// Opens an essay.
public class PlaybackManager {
    public static void play(Activity activity, ArticleItem item) {
        activity.startActivity(new Intent(activity, Zwcontentactivity.class).putExtra("zuowen", item));
    }
}
