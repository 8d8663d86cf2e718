/*
 * Gives each Robolectric test a MainActivity started over emptied storage: the external storage
 * root is wiped before and after every test, the static file observer is stopped and dropped, and
 * the WhatsApp status folder is recreated empty. Helpers write files with chosen modification
 * times, because the pages sort newest first. Other helpers drive the UI with real touch
 * sequences, so tap and long-press detection are exercised. start must run before any helper that
 * uses activity.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.status.saver.ui.util.PathConstants;
import app.ui.statuses.StatusesFragment;

import com.codingwithteddy.wastatussaver.ui.main.MainActivity;
import com.tydev.whatsstatussaver.R;

import d.c.a.b.b.selection.SavedStatusesFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts MainActivity over status and saved folders that each test fills, and touches the grid as a
 * user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    final File statusDir = new File(PathConstants.WHATSAPP_STATUSES_PATH);
    final File savedDir = new File(PathConstants.SAVED_STATUSES_PATH);
    MainActivity activity;

    @Before
    public void freshStorage() throws Exception {
        // The static observer survives from the previous test's activity; stopping it first keeps
        // it from seeing the deletions that follow.
        if (MainActivity.statusFileObserver != null) MainActivity.statusFileObserver.stopWatching();
        MainActivity.statusFileObserver = null;
        delete(new File(PathConstants.ROOT));
        // the chosen messenger's status folder, as on a phone that has it
        statusDir.mkdirs();
    }

    @After
    public void removeStorage() {
        delete(new File(PathConstants.ROOT));
    }

    static void delete(File file) {
        // listFiles is null for a plain file or a missing path, which ends the recursion; children
        // go first, so each folder is empty when it is deleted.
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        file.delete();
    }

    static File place(File dir, String name, long modified) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        // The content is just the name's bytes, not real media, so such pictures do not decode.
        Files.write(file.toPath(), name.getBytes());
        // The lists sort on this time; for example, 3_000_000 comes before 1_000_000.
        file.setLastModified(modified);
        return file;
    }

    static void picture(File file, int color, long modified) throws Exception {
        // A 96 by 96 bitmap filled with one colour; PNG is lossless and ignores the quality value,
        // so every pixel reads back as exactly that colour.
        Bitmap bitmap = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        file.setLastModified(modified);
    }

    static void idle() {
        // Advances the paused main looper's clock by 50 ms and runs everything that becomes due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    MainActivity start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the clock of a phone that has been on for a while, past the one-second tap guard
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    StatusesFragment statuses() {
        // The status fragment is first in the list and the saved fragment second, matching the tab
        // order.
        return (StatusesFragment) activity.m().L().get(0);
    }

    SavedStatusesFragment saved() {
        return (SavedStatusesFragment) activity.m().L().get(1);
    }

    void showTab(int position) {
        ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(position).performClick();
        idle();
    }

    static void touch(ViewGroup target, float x, float y, float toX, float toY, long holdMs) {
        // DOWN, MOVE and UP share one down time, so they form a single gesture; the looper runs
        // for holdMs between DOWN and MOVE, which lets a long-press timer fire.
        long down = SystemClock.uptimeMillis();
        target.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs));
        long now = SystemClock.uptimeMillis();
        target.dispatchTouchEvent(MotionEvent.obtain(down, now, MotionEvent.ACTION_MOVE, toX, toY, 0));
        target.dispatchTouchEvent(MotionEvent.obtain(down, now, MotionEvent.ACTION_UP, toX, toY, 0));
        idle();
    }

    /** A tap, or with longPress a press held past the long-press timeout, on the grid cell. */
    static void press(RecyclerView grid, int position, boolean longPress) {
        View cell = grid.H(position).a_4;
        // getLeft and getTop are relative to the grid, so this is the cell's centre in the
        // coordinates the grid receives.
        float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
        // A long press waits 100 ms past the system timeout, and a tap holds for only 10 ms.
        touch(grid, x, y, x, y, longPress ? ViewConfiguration.getLongPressTimeout() + 100 : 10);
    }

    static void swipe(ViewGroup view, boolean forward) {
        int w = view.getWidth(), h = view.getHeight();
        // Forward drags from 90% to 10% of the width, right to left, toward the next page; on a
        // 1000 px pager that is from 900 to 100.
        touch(view, forward ? w * 0.9f : w * 0.1f, h / 2f, forward ? w * 0.1f : w * 0.9f, h / 2f, 10);
    }

    /** Installs an app that takes the shares ShareActivity sends. */
    void acceptShares() {
        // Registered for ACTION_SEND_MULTIPLE with any type, so a share of any kind of file
        // resolves to this receiver.
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "a.share.target";
        handler.activityInfo.name = "a.share.target.Receiver";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*"), handler);
    }

    Intent nextStarted() {
        // Robolectric removes the intent it returns, so each call gives the next one and null when
        // none are left.
        return shadowOf(activity).getNextStartedActivity();
    }
}
