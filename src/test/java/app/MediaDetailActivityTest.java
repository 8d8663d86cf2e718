/*
 * Opens MediaDetailActivity as a user would, by tapping a grid cell and starting the screen with
 * the intent that tap sent. It then checks paging, decoded pixels, video playback and volume, the
 * bars, share, save and delete, and the enter shared-element callback. The files' modification
 * times fix their order, and so which file each page index holds.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SharedElementCallback;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import app.ui.media_detail.callbacks.MediaDetailAdapter;

import com.codingwithteddy.wastatussaver.ui.main.MainActivity;
import com.codingwithteddy.wastatussaver.ui.media_detail.MediaDetailActivity;
import com.tydev.whatsstatussaver.R;

import d.e.b.a.z1;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Native graphics are needed so that real bitmaps decode and their pixels can be read.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaDetailActivityTest extends AppTestBase {
    ActivityController<MediaDetailActivity> controller;
    MediaDetailActivity detail;

    /** Taps the cell at position on the given tab and opens the screen with the intent it sends. */
    void open(int tab, int position) {
        start();
        showTab(tab);
        press(tab == 0 ? statuses().binding.recyclerView : saved().viewBinding.recyclerView, position, false);
        // nextStarted pops the intent the tap just sent; setup takes the activity through create,
        // start and resume.
        controller = Robolectric.buildActivity(MediaDetailActivity.class, nextStarted()).setup();
        detail = controller.get();
        // Lets the posted runnables run, and with them the page load that ends the postponed
        // transition.
        idle();
    }

    MediaDetailAdapter.MediaViewHolder page() {
        return detail.currentHolder;
    }

    boolean enterPostponed() {
        // Reads framework fields by reflection, since Activity exposes no public query for a
        // postponed enter.
        return ReflectionHelpers.getField(ReflectionHelpers.getField(detail, "mActivityTransitionState"), "mIsEnterPostponed");
    }

    Button nav(String title) {
        ViewGroup bar = detail.binding.bottomNavigation;
        // Matches items by label; an item hidden for this kind of file has no button, which is why
        // the tests expect null for it.
        for (int i = 0; i < bar.getChildCount(); i++)
            if (((Button) bar.getChildAt(i)).getText().toString().equals(title)) return (Button) bar.getChildAt(i);
        return null;
    }

    @Test
    public void opensAtTheTappedPictureShowsItsPixelsAndSwipesToItsNeighbours() throws Exception {
        // By time the order is red, green, blue, so index 1 is green.
        picture(new File(statusDir, "red.png"), Color.RED, 3_000_000);
        picture(new File(statusDir, "green.png"), Color.GREEN, 2_000_000);
        picture(new File(statusDir, "blue.png"), Color.BLUE, 1_000_000);
        open(0, 1);
        assertEquals(1, detail.binding.viewPager.getCurrentItem());
        Bitmap shown = ((BitmapDrawable) page().photoView.getDrawable()).getBitmap();
        assertEquals(Color.GREEN, shown.getPixel(4, 4));
        assertFalse(enterPostponed());

        // From page 1 forward to 2, then back twice to 0.
        swipe(detail.binding.viewPager, true);
        assertEquals(2, MainActivity.currentPosition);
        swipe(detail.binding.viewPager, false);
        swipe(detail.binding.viewPager, false);
        assertEquals(0, MainActivity.currentPosition);
        // Each page's transition name is its file name.
        assertEquals("red.png", page().photoView.getTransitionName());
    }

    @Test
    public void videoPlaysOnItsPagePausesWhenLeftOrPausedAndTogglesVolume() throws Exception {
        // clip.mp4 is newer, so page 0 is the video.
        place(statusDir, "clip.mp4", 2_000_000);
        place(statusDir, "still.jpg", 1_000_000);
        open(0, 0);
        MediaDetailAdapter.MediaViewHolder video = page();
        z1 player = video.player;
        assertTrue(player.r());

        ImageButton volume = video.playerView.findViewById(R.id.exo_volume_button);
        volume.performClick();
        // The choice is saved under PREF_KEY_IS_VIDEO_VOLUME_UP, which defaults to true, so the
        // first click stores false and the icon and volume 0 follow; the second click brings back
        // 1.
        assertFalse(detail.getSharedPreferences("StatusSaverPref", Context.MODE_PRIVATE)
                .getBoolean("PREF_KEY_IS_VIDEO_VOLUME_UP", true));
        assertEquals(R.drawable.ic_baseline_volume_off_24, shadowOf(volume.getDrawable()).getCreatedFromResId());
        assertEquals(0f, (float) ReflectionHelpers.getField(player, "volume"), 0f);
        volume.performClick();
        assertEquals(R.drawable.ic_baseline_volume_up_24, shadowOf(volume.getDrawable()).getCreatedFromResId());
        assertEquals(1f, (float) ReflectionHelpers.getField(player, "volume"), 0f);

        swipe(detail.binding.viewPager, true);
        assertFalse(player.r());
        swipe(detail.binding.viewPager, false);
        assertTrue(player.r());
        controller.pause();
        assertFalse(player.r());
    }

    @Test
    public void pictureTapTogglesTheBarsAndOnVideoTheyFollowTheControls() throws Exception {
        place(statusDir, "clip.mp4", 2_000_000);
        place(statusDir, "still.jpg", 1_000_000);
        open(0, 1);
        // Hide and show alternate on each tap of a picture; the action bar hides with the bottom
        // bar.
        assertFalse(enterPostponed()); // still.jpg does not decode
        View bar = detail.binding.bottomNavigation;
        page().photoView.performClick();
        assertEquals(View.GONE, bar.getVisibility());
        assertFalse(detail.getActionBar().isShowing());
        page().photoView.performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());

        // Back on the video page, the bar takes the controls' visibility instead of toggling, so
        // each tap on the player view shows or hides the controls and the bar with them.
        swipe(detail.binding.viewPager, false);
        assertEquals(View.GONE, bar.getVisibility());
        page().playerView.performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        page().playerView.performClick();
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void statusBarSharesAndSavesTheCurrentFile() throws Exception {
        place(statusDir, "a.jpg", 2_000_000);
        place(statusDir, "b.jpg", 1_000_000);
        // Page 1 is b.jpg, the older file; Save copies only that file into the saved folder.
        open(0, 1);
        assertNull(nav("Delete"));
        nav("Save").performClick();
        assertTrue(new File(savedDir, "b.jpg").exists());
        assertFalse(new File(savedDir, "a.jpg").exists());
        assertEquals("1 file(s) saved", ShadowToast.getTextOfLatestToast());

        // A receiver must be registered before Share is tapped.
        acceptShares();
        nav("Share").performClick();
        // The started intent wraps the share, which is reached through EXTRA_INTENT.
        Intent shared = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        ArrayList<Uri> uris = shared.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The expected URI is the provider authority followed by the file's absolute path.
        assertEquals(List.of(Uri.parse("content://com.tydev.whatsstatussaver.provider"
                + new File(statusDir, "b.jpg").getAbsolutePath())), uris);
    }

    @Test
    public void savedFileDeleteCancelKeepsItAndDeleteRemovesItShowingTheNext() throws Exception {
        File newer = place(savedDir, "newer.jpg", 2_000_000);
        place(savedDir, "older.jpg", 1_000_000);
        // On the saved tab, position 0 is newer.jpg, and Save is hidden.
        open(1, 0);
        assertNull(nav("Save"));
        nav("Delete").performClick();
        // Dismiss closes the sheet and keeps the file.
        ShadowDialog.getLatestDialog().findViewById(R.id.dismiss_button).performClick();
        idle();
        assertNull(detail.deleteDialog);
        assertTrue(newer.exists());

        nav("Delete").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        idle();
        assertNull(detail.deleteDialog);
        assertFalse(newer.exists());
        assertEquals(1, detail.adapter.c());
        // After the delete, the pager shows older.jpg, the only file left.
        assertEquals("older.jpg", page().photoView.getTransitionName());
    }

    @Test
    public void savedNamesWithoutADotOrWithSeveralOpenAndDeletingTheVideoReleasesItsPlayer() throws Exception {
        // Two dots in one name and none in the other: the .mp4 still opens in the player, and the
        // name without a dot opens as a picture.
        place(savedDir, "clip.v2.mp4", 2_000_000);
        place(savedDir, "nodot", 1_000_000);
        open(1, 0);
        assertEquals(View.VISIBLE, page().playerView.getVisibility());
        z1 player = page().player;
        assertTrue(player.r());
        nav("Delete").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        idle();
        // Once the video is deleted, the remaining file shows as a picture, and the removed
        // video's player no longer reports the state it had while playing.
        assertEquals(View.VISIBLE, page().photoView.getVisibility());
        assertFalse(player.r());
    }

    @Test
    public void enterCallbackMapsTheStartPagesViewOnly() throws Exception {
        place(statusDir, "clip.mp4", 2_000_000);
        place(statusDir, "still.jpg", 1_000_000);
        open(0, 0);
        // The callback given to setEnterSharedElementCallback, read from a private Activity field.
        SharedElementCallback callback = ReflectionHelpers.getField(detail, "mEnterTransitionListener");
        Map<String, View> shared = new HashMap<>();
        // While the start page is in view, its name maps to the page's player view.
        callback.onMapSharedElements(List.of("clip.mp4"), shared);
        assertSame(page().playerView, shared.get("clip.mp4"));

        swipe(detail.binding.viewPager, true);
        // Away from the start page, the same name maps to nothing.
        callback.onMapSharedElements(List.of("clip.mp4"), shared);
        assertTrue(shared.isEmpty());
    }
}
