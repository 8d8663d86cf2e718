/*
 * Runs the app once under Robolectric with native graphics, prints what each tab lists and saves a
 * screenshot of each tab. If the status folder is missing or empty, it is first filled with two
 * pictures, a clip and a .nomedia file so the first screen has content; a folder that already
 * holds files is used as found. The run then saves the newest status through the selection action
 * mode, switches to the second tab and lists and draws that tab. After each step the main looper
 * is idled so posted work, such as reloads and binds, finishes before anything is read.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.media.MediaAdapter;
import app.status.saver.ui.util.PathConstants;
import app.ui.statuses.StatusesFragment;

import com.codingwithteddy.wastatussaver.ui.main.MainActivity;
import com.tydev.whatsstatussaver.R;

import d.c.a.b.b.selection.SavedStatusesFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;

/**
 * Starts the app in its host (README: `mvn -B test -Dtest=StartApp ...`); not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        File folder = new File(PathConstants.WHATSAPP_STATUSES_PATH);
        // list() gives null when the folder is missing or is not a directory, so a null result and
        // an empty one both lead to seeding.
        String[] present = folder.list();
        if (present == null || present.length == 0) {
            folder.mkdirs();
            AppTestBase.picture(new File(folder, "sunrise.png"), 0xFFFF9800, 1_000_000);
            AppTestBase.picture(new File(folder, "sea.png"), 0xFF1565C0, 2_000_000);
            // The clip holds 64 zero bytes, so only its .mp4 name and the time of 500 000 ms set
            // below describe it.
            File clip = new File(folder, "clip.mp4");
            Files.write(clip.toPath(), new byte[64]);
            clip.setLastModified(500_000);
            new File(folder, ".nomedia").createNewFile();
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup() takes the activity through create, start and resume, and idling then runs what
        // it posted, so the first tab's adapter is filled before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        StatusesFragment status = (StatusesFragment) activity.m().L().get(0);
        list("Status", status.adapter);
        screen(activity, "status");

        // Save the newest status as the user does: select it, then Save in the action mode.
        status.selectionTracker.j(status.statusFiles.get(0).getAbsolutePath());
        shadowOf(Looper.getMainLooper()).idle();
        // The callback is called directly with a menu item that carries the download id, as a tap
        // on Save in the action mode would do.
        status.actionModeCallback.onActionItemClicked(status.actionMode, new RoboMenuItem(R.id.action_download));
        shadowOf(Looper.getMainLooper()).idle();

        ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list("Saved", ((SavedStatusesFragment) activity.m().L().get(1)).statusAdapter);
        screen(activity, "saved");
    }

    /**
     * Prints the count and then one indented name per file, in the adapter's order.
     */
    static void list(String tab, MediaAdapter adapter) {
        System.out.println(tab + " tab lists " + adapter.files.size() + " file(s):");
        for (File file : adapter.files)
            System.out.println("  " + file.getName());
    }

    static void screen(MainActivity activity, String name) throws Exception {
        // Advancing the looper 100 ms lets delayed UI work settle before the frame is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and createBitmap throws if the width or
        // height is 0.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory. PNG is lossless, so the quality of 100
        // has no effect.
        File file = new File("target/screen-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + file.getPath());
    }
}
