package telnotec.mmsixyinyue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import helper.app.config.ServerConfig;
import server.ContentServer;
import telnotec.mmsixyinyue.services.PlayService;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric is the host. Runs the content server stand-in on this machine, binds
 * PlayService, launches the activity named by -Dactivity (default the splash) with the extras of
 * -Dextras (name=value,...; a value with | is a string array, name:int=1 an int), follows the
 * activities it starts, prints the texts on screen and saves the screen as target/screen.png. Run as the README says:
 * mvn -q test -Dtest=StartApp [-Dactivity=SearchActivity] [-Dextras=data=小]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static ContentServer server;
    private static int port;

    /** The host's part: the content server on this machine, media the player can open, PlayService bound. */
    public static PlayService prepareHost() throws IOException {
        if (server == null) {
            server = new ContentServer(new File("stubs/server"));
            port = server.start(0);
        }
        ServerConfig.setHost("localhost:" + port);
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(150000, 10));
        Application app = RuntimeEnvironment.getApplication();
        PlayService service = Robolectric.setupService(PlayService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayService.class),
                service.onBind(null));
        return service;
    }

    /** Lets the main looper run, with the time for the server's answers to come. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    @Test
    public void start() throws Exception {
        prepareHost();
        String name = System.getProperty("activity", "ShenHeRSplashActivity");
        Intent intent = new Intent().setClassName("telnotec.mmsixyinyue",
                name.contains(".") ? name : "telnotec.mmsixyinyue." + name);
        String extras = System.getProperty("extras", "");
        for (String pair : extras.split(",")) {
            if (pair.contains("=")) {
                String key = pair.substring(0, pair.indexOf('='));
                String value = pair.substring(pair.indexOf('=') + 1);
                if (key.endsWith(":int")) {
                    intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
                } else if (value.contains("|")) {
                    intent.putExtra(key, value.split("\\|"));
                } else {
                    intent.putExtra(key, value);
                }
            }
        }
        Activity activity = launch(intent);
        Intent next;
        while (activity.isFinishing() && (next = shadowOf(activity).getNextStartedActivity()) != null) {
            activity = launch(next);
        }
        System.out.println("== " + activity.getClass().getSimpleName());
        View screen = activity.getWindow().getDecorView();
        print(screen, "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        View dialogView = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        if (dialogView != null) {
            System.out.println("== dialog");
            print(dialogView, "");
        }
        save(screen, dialogView, new File("target/screen.png"));
        System.out.println("== saved target/screen.png");
    }

    private static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static void save(View screen, View dialog, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        draw(screen, canvas, 0, 0);
        if (dialog != null) {
            canvas.drawColor(0x99000000);
            draw(dialog, canvas, 20, 200);
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void draw(View view, Canvas canvas, int x, int y) {
        int width = canvas.getWidth() - 2 * x;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                y == 0 ? View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(canvas.getHeight() - y, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        canvas.save();
        canvas.translate(x, y);
        view.draw(canvas);
        canvas.restore();
    }
}
