/*
 * Tests the status page under Robolectric with native graphics: thumbnails and durations, reloads,
 * the selection action mode, share, save, the detail screen and the choice of variant. Each test
 * first places files in the folders that AppTestBase provides and then calls start(), so the first
 * listing already holds them. The helpers reach into the page's binding, adapter and action mode.
 * idle() follows each action so that posted work runs before the asserts.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaAdapter;
import app.status.saver.ui.util.PathConstants;
import app.ui.statuses.StatusesFragment;

import com.codingwithteddy.wastatussaver.ui.main.MainActivity;
import com.codingwithteddy.wastatussaver.ui.media_detail.MediaDetailActivity;
import com.tydev.whatsstatussaver.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StatusesFragmentTest extends AppTestBase {
    /**
     * The status fragment under test, set after start() by each test or by startWithThree.
     */
    StatusesFragment page;

    /**
     * The files are placed with 1 000 000, 2 000 000 and 3 000 000. The tests below find c.jpg at
     * position 0, b.jpg at 1 and a.jpg at 2, so the list is newest first.
     */
    void startWithThree() throws Exception {
        place(statusDir, "a.jpg", 1_000_000);
        place(statusDir, "b.jpg", 2_000_000);
        place(statusDir, "c.jpg", 3_000_000);
        start();
        page = statuses();
    }

    RecyclerView grid() {
        return page.binding.recyclerView;
    }

    /**
     * Takes the real item from the open action mode's menu, so calling this with no action mode
     * throws a NullPointerException.
     */
    void action(int id) {
        page.actionModeCallback.onActionItemClicked(page.actionMode, page.actionMode.getMenu().findItem(id));
        idle();
    }

    @Test
    public void gridShowsThumbnailsAndVideoDurationAndReloadsOnPullAndFileEvents() throws Exception {
        picture(new File(statusDir, "p.png"), Color.RED, 2_000);
        // p.png (2 000) is newer than the clip (1 000), so the picture is cell 0 and the clip is
        // cell 1.
        File clip = place(statusDir, "clip.mp4", 1_000);
        // Registers a duration of 125 000 ms for the clip's file Uri with the metadata shadow. 125
        // s is 2 min 5 s, which the cell must show as 02:05.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(null, Uri.fromFile(clip)),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "125000");
        start();
        page = statuses();
        View pictureCell = grid().H(0).a_4, clipCell = grid().H(1).a_4;
        Bitmap shown = ((BitmapDrawable) ((ImageView) pictureCell.findViewById(R.id.imageView)).getDrawable()).getBitmap();
        // The pixel at (4, 4) must be the picture's red, which proves the thumbnail is decoded
        // from the file itself.
        assertEquals(Color.RED, shown.getPixel(4, 4));
        assertEquals("02:05", ((TextView) clipCell.findViewById(R.id.tv_duration)).getText().toString());
        assertEquals(View.VISIBLE, clipCell.findViewById(R.id.tv_duration).getVisibility());
        assertEquals(View.GONE, pictureCell.findViewById(R.id.tv_duration).getVisibility());

        // A file created in the folder reloads the list through the folder's observer
        place(statusDir, "new.jpg", System.currentTimeMillis());
        // The file event arrives asynchronously, so this polls up to 100 times every 20 ms (about
        // 2 s), with idle() running any reload it posted.
        for (int i = 0; i < 100 && page.adapter.c() < 3; i++) {
            Thread.sleep(20);
            idle();
        }
        // The 3 items are p.png, clip.mp4 and new.jpg.
        assertEquals(3, page.adapter.c());

        // A pull reloads it too
        MainActivity.statusFileObserver.stopWatching();
        place(statusDir, "pulled.jpg", 5_000);
        int h = page.binding.swipeRefreshLayout.getHeight();
        // Drags at x 100 from y 10 down to 80% of the layout's height, far enough for a refresh;
        // the count then rises from 3 to 4.
        touch(page.binding.swipeRefreshLayout, 100, 10, 100, h * 0.8f, 10);
        assertEquals(4, page.adapter.c());
    }

    @Test
    public void namesWithoutADotOrWithSeveralAreListedAndTypedByTheirLastPart() throws Exception {
        // nodot (2 000) is newer than clip.v2.mp4 (1 000), which gives the order asserted below.
        place(statusDir, "nodot", 2_000);
        File clip = place(statusDir, "clip.v2.mp4", 1_000);
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(null, Uri.fromFile(clip)),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "125000");
        start();
        page = statuses();
        assertEquals(List.of("nodot", "clip.v2.mp4"), MainActivityTest.names(page.adapter.files));
        assertEquals(View.VISIBLE, grid().H(1).a_4.findViewById(R.id.tv_duration).getVisibility());
    }

    @Test
    public void foldersThatCannotBeListedLeaveBothPagesEmpty() throws Exception {
        // Each folder is replaced by a plain file of the same name, so listing it yields no array,
        // and both adapters must end with 0 items instead of failing.
        delete(statusDir);
        place(statusDir.getParentFile(), statusDir.getName(), 1_000);
        place(savedDir.getParentFile(), savedDir.getName(), 1_000);
        start();
        // The saved page is shown so that its fragment exists before it is read.
        showTab(1);
        assertEquals(0, statuses().adapter.c());
        assertEquals(0, saved().statusAdapter.c());
    }

    @Test
    public void aReopenedAppReloadsOnlyItsOwnPageOnFileEvents() throws Exception {
        // A first activity goes through its whole life and is destroyed before the tested one
        // starts, so any observer it left on the status folder is still around.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        start();
        page = statuses();
        place(statusDir, "new.jpg", System.currentTimeMillis());
        for (int i = 0; i < 100 && page.adapter.c() < 1; i++) {
            Thread.sleep(20);
            idle();
        }
        Thread.sleep(100); // the closed app's observer would reload its destroyed page by now
        idle();
        // Exactly 1 item (new.jpg), and the page must not be reloaded or disturbed by the closed
        // activity.
        assertEquals(1, page.adapter.c());
    }

    @Test
    public void variantIsDetectedStoredAndChangedFromTheLogoDialog() throws Exception {
        PackageInfo business = new PackageInfo();
        business.packageName = "com.whatsapp.w4b";
        // An installed package with the business name is what makes start() pick the business
        // variant.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(business);
        // Each variant's folder holds a differently named file, so the first listed name shows
        // which folder the page reads.
        place(new File(PathConstants.WHATSAPP_BUSINESS_STATUSES_PATH), "business.jpg", 1_000);
        place(new File(PathConstants.GBWHATSAPP_STATUSES_PATH), "gb.jpg", 1_000);
        start();
        page = statuses();
        assertEquals("business.jpg", page.adapter.files.get(0).getName());
        assertEquals("com.whatsapp.w4b", activity.getSharedPreferences("StatusSaverPref", Context.MODE_PRIVATE)
                .getString("PREF_KEY_DEFAULT_WHATSAPP_PACKAGE_NAME", null));
        assertEquals(R.drawable.ic_whatsapp_business_24, logo());

        // Picks the GB row in the dialog opened from the logo menu item; the page must then read
        // the GB folder, and the menu icon must change with it.
        shadowOf(activity).clickMenuItem(R.id.action_whatsapp_logo);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_gbwhatsapp).performClick();
        idle();
        assertEquals("gb.jpg", page.adapter.files.get(0).getName());
        assertEquals(R.drawable.gb_whatsapp_24, logo());
    }

    /**
     * Returns the resource id that the menu icon's drawable was created from, read through its
     * Robolectric shadow, so it can be compared with R.drawable ids.
     */
    int logo() {
        return shadowOf(shadowOf(activity).getOptionsMenu().findItem(R.id.action_whatsapp_logo).getIcon())
                .getCreatedFromResId();
    }

    @Test
    public void longPressSelectsTapTogglesAndEmptyingEndsTheActionMode() throws Exception {
        startWithThree();
        // A long press starts the action mode with one item selected, so the title is 1.
        press(grid(), 0, true);
        assertEquals("1", page.actionMode.getTitle().toString());
        assertFalse(page.actionMode.getMenu().findItem(R.id.action_delete).isVisible());
        assertTrue(page.actionMode.getMenu().findItem(R.id.action_download).isVisible());
        assertEquals(View.VISIBLE, grid().H(0).a_4.findViewById(R.id.checkBox).getVisibility());

        // With a selection open, a tap toggles the item instead of opening it, so no activity is
        // started.
        press(grid(), 2, false);
        assertEquals("2", page.actionMode.getTitle().toString());
        assertNull(nextStarted());

        // Deselecting both items empties the selection, which ends the action mode and hides the
        // check boxes again.
        press(grid(), 0, false);
        press(grid(), 2, false);
        assertNull(page.actionMode);
        assertEquals(View.GONE, grid().H(0).a_4.findViewById(R.id.checkBox).getVisibility());
    }

    @Test
    public void selectAllThenShareSendsOneIntentWithAContentUriPerFile() throws Exception {
        startWithThree();
        acceptShares();
        press(grid(), 1, true);
        action(R.id.action_select_all);
        // Select all adds a.jpg and c.jpg to b.jpg, which gives 3.
        assertEquals("3", page.actionMode.getTitle().toString());

        action(R.id.action_share);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        ArrayList<Parcelable> uris = shared.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(3, uris.size());
        // The first Uri is b.jpg because it was selected first and the tracker keeps keys in
        // insertion order. The provider appends the absolute path to the authority.
        assertEquals("content://com.tydev.whatsstatussaver.provider" + new File(statusDir, "b.jpg").getAbsolutePath(),
                uris.get(0).toString());
    }

    @Test
    public void saveCopiesTheSelectionClearsItAndToasts() throws Exception {
        startWithThree();
        // Positions 0 and 1 are c.jpg and b.jpg; a.jpg at position 2 stays unselected.
        press(grid(), 0, true);
        press(grid(), 1, false);
        action(R.id.action_download);
        // The copy must hold exactly the source's bytes, here the text c.jpg.
        assertArrayEquals("c.jpg".getBytes(), Files.readAllBytes(new File(savedDir, "c.jpg").toPath()));
        assertTrue(new File(savedDir, "b.jpg").exists());
        assertFalse(new File(savedDir, "a.jpg").exists());
        assertNull(page.actionMode);
        assertEquals("2 file(s) saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapOpensTheDetailScreenOnceASecond() throws Exception {
        startWithThree();
        press(grid(), 1, false);
        Intent detail = nextStarted();
        assertEquals(MediaDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The default passed is true, so reading false proves the extra was put and set to false.
        assertFalse(detail.getBooleanExtra("media_save_status", true));
        // Position and list reach the detail screen through MainActivity's static fields, not
        // through extras.
        assertEquals(1, MainActivity.selectedPosition);
        assertEquals(page.adapter.files, MainActivity.mediaFiles);
        // The second tap comes within the same second and must start nothing.
        press(grid(), 2, false);
        assertNull(nextStarted());
    }

    @Test
    public void fallbackFolderIsListedWhenTheFirstIsMissing() throws Exception {
        delete(statusDir);
        // Only the fallback folder exists, so its file must be what the page lists.
        place(new File(PathConstants.WHATSAPP_STATUSES_FALLBACK_PATH), "old-place.jpg", 1_000);
        start();
        assertEquals("old-place.jpg", statuses().adapter.files.get(0).getName());
    }

    @Test
    public void saveNeverOverwritesAndEveryThirdSaveShowsTheLoadedAd() throws Exception {
        startWithThree();
        // A saved c.jpg already holds kept, so three saves of c.jpg must leave that content in
        // place.
        place(savedDir, "c.jpg", 1_000);
        Files.write(new File(savedDir, "c.jpg").toPath(), "kept".getBytes());
        assertNotNull(activity.interstitialAd);
        for (int save = 1; save <= 3; save++) {
            // No dialog may show before the third save; the message of the assert is the save
            // number.
            assertNull(save + "", ShadowDialog.getLatestDialog());
            press(grid(), 0, true);
            action(R.id.action_download);
        }
        assertArrayEquals("kept".getBytes(), Files.readAllBytes(new File(savedDir, "c.jpg").toPath()));
        // Only the third save shows the loaded ad. Once dismissed, interstitialAd is null, so a
        // shown ad is not reused.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertNull(activity.interstitialAd);
    }
}
