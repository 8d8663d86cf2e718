/*
 * Drives the saved page: listing newest first, reloading on return to the tab and on pull to
 * refresh, selection by long press with its action mode, delete through a confirmation sheet, and
 * opening the detail screen with the saved flag. startOnSaved seeds two files plus a .nomedia
 * marker that is never listed.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tydev.whatsstatussaver.R;

import d.c.a.b.b.selection.SavedStatusesFragment;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SavedStatusesFragmentTest extends AppTestBase {
    SavedStatusesFragment page;

    void startOnSaved() throws Exception {
        place(savedDir, "one.jpg", 1_000_000);
        place(savedDir, "two.jpg", 2_000_000);
        place(savedDir, ".nomedia", 3_000_000);
        start();
        showTab(1);
        page = saved();
    }

    RecyclerView grid() {
        return page.viewBinding.recyclerView;
    }

    void action(int id) {
        // Calls the action mode callback directly, as the toolbar would on a menu tap, then lets
        // the results run.
        page.actionModeCallback.onActionItemClicked(page.actionMode, page.actionMode.getMenu().findItem(id));
        idle();
    }

    @Test
    public void listsSavedNewestFirstAndReloadsOnResumeAndPull() throws Exception {
        startOnSaved();
        assertEquals(MainActivityTest.names(page.statusAdapter.files), java.util.List.of("two.jpg", "one.jpg"));

        place(savedDir, "three.jpg", 3_000_000);
        showTab(0);
        // Leaving the tab and coming back makes the page reload, which picks up three.jpg.
        showTab(1);
        assertEquals("three.jpg", page.statusAdapter.files.get(0).getName());

        place(savedDir, "four.jpg", 4_000_000);
        int h = page.viewBinding.swipeRefreshLayout.getHeight();
        // Drags from y = 10 down to 80% of the height to start a refresh.
        touch(page.viewBinding.swipeRefreshLayout, 100, 10, 100, h * 0.8f, 10);
        assertEquals("four.jpg", page.statusAdapter.files.get(0).getName());
    }

    @Test
    public void selectionOffersShareDeleteAndSelectAll() throws Exception {
        startOnSaved();
        press(grid(), 1, true);
        // The title is the number of files selected.
        assertEquals("1", page.actionMode.getTitle().toString());
        assertFalse(page.actionMode.getMenu().findItem(R.id.action_download).isVisible());
        assertTrue(page.actionMode.getMenu().findItem(R.id.action_delete).isVisible());
        // Tapping the only selected cell deselects it, and with nothing selected the action mode
        // ends.
        press(grid(), 1, false);
        assertNull(page.actionMode);

        press(grid(), 0, true);
        action(R.id.action_select_all);
        // Select all counts two, because the marker is not listed.
        assertEquals("2", page.actionMode.getTitle().toString());
    }

    @Test
    public void deleteAsksInTheSheetDismissKeepsConfirmDeletes() throws Exception {
        startOnSaved();
        // Index 0 is two.jpg, the newest file.
        File two = page.statusAdapter.files.get(0);
        press(grid(), 0, true);
        page.bottomSheetBehavior.L(BottomSheetBehavior.STATE_EXPANDED);
        // Delete is expected to collapse the page's own sheet and ask in a separate dialog.
        action(R.id.action_delete);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, page.bottomSheetBehavior.F);
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.dismiss_button).performClick();
        idle();
        assertNull(page.bottomSheetDialog);
        assertTrue(two.exists());
        // Dismiss keeps the file and the selection.
        assertEquals("1", page.actionMode.getTitle().toString());

        action(R.id.action_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        idle();
        assertFalse(two.exists());
        assertNull(page.bottomSheetDialog);
        // Confirm deletes the file and ends the action mode.
        assertNull(page.actionMode);
        assertEquals(MainActivityTest.names(page.statusAdapter.files), java.util.List.of("one.jpg"));
    }

    @Test
    public void tapOpensTheDetailScreenForSavedFiles() throws Exception {
        startOnSaved();
        press(grid(), 0, false);
        Intent detail = nextStarted();
        // The true flag makes the detail screen hide Save and offer Delete.
        assertTrue(detail.getBooleanExtra("media_save_status", false));
    }
}
