package base.app.util;

import android.content.Context;
import android.content.Intent;

// Shares a song's name and link with another app.
public class ShareHelper {
    private final Context context;

    public ShareHelper(Context context) {
        this.context = context;
    }

    public void share(String url, String name) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, name);
        send.putExtra(Intent.EXTRA_TEXT, name + " " + url);
        context.startActivity(Intent.createChooser(send, name));
    }
}
