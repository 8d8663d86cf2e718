/*
 * Checks the launcher end to end: the status grid lists its folder newest first without the
 * .nomedia marker, both tabs are titled and switch by tap or swipe, and back opens a dialog whose
 * cancel keeps the activity and whose exit finishes it.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.tydev.whatsstatussaver.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTestBase {
    /**
     * Compares lists by name, since full paths depend on the storage root; the saved-page tests
     * use it too.
     */
    static List<String> names(List<File> files) {
        List<String> names = new ArrayList<>();
        for (File file : files) names.add(file.getName());
        return names;
    }

    @Test
    public void startListsTheStatusFolderNewestFirstWithoutNomedia() throws Exception {
        place(statusDir, "old.jpg", 1_000_000);
        place(statusDir, "new.jpg", 3_000_000);
        place(statusDir, "clip.mp4", 2_000_000);
        // The marker is the newest file, so leaving it out cannot be mistaken for the effect of
        // sorting.
        place(statusDir, ".nomedia", 4_000_000);
        start();
        assertEquals(List.of("new.jpg", "clip.mp4", "old.jpg"), names(statuses().adapter.files));
        // Three laid-out children means every listed file got a cell.
        assertEquals(3, statuses().binding.recyclerView.getChildCount());
    }

    @Test
    public void tabsShowBothPagesAndSwitchByTapOrSwipe() {
        start();
        TextView statusTab = (TextView) ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(0);
        TextView savedTab = (TextView) ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(1);
        assertEquals("Status", statusTab.getText().toString());
        assertEquals("Saved", savedTab.getText().toString());
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        // A page whose parent sits at left 0 is the page in view.
        assertEquals(0, ((View) statuses().K.getParent()).getLeft());

        showTab(1);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(0, ((View) saved().K.getParent()).getLeft());
        assertTrue(savedTab.isSelected());

        // A backward swipe from the saved page returns to page 0, and the tab selection follows.
        swipe(pager, false);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(statusTab.isSelected());
    }

    @Test
    public void exitDialogCancelStaysAndExitFinishes() {
        start();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_cancel).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // The dialog's dismiss clears exitDialog, and cancel leaves the activity running.
        assertNull(activity.exitDialog);
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
        idle();
        assertNull(activity.exitDialog);
        assertTrue(activity.isFinishing());
    }
}
