/*
 * Shows MainActivity.mediaFiles full screen in a ViewPager2, opening on
 * MainActivity.selectedPosition and keeping MainActivity.currentPosition in step with the page in
 * view. The media_save_status extra picks which bottom-bar action is hidden: saving for files that
 * are already saved, deleting for statuses. Each bar action works on the single file at
 * currentPosition. Leaving a page or pausing the activity pauses playback in the current holder.
 */
package com.codingwithteddy.wastatussaver.ui.media_detail;

import android.app.ActionBar;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.transition.Fade;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import app.media.NoOpListener;
import app.model.MediaType;
import app.share.ShareActivity;
import app.status.saver.databinding.ActivityMediaDetailBinding;
import app.status.saver.databinding.BottomSheetBinding;
import app.ui.media_detail.callbacks.ActivityRef;
import app.ui.media_detail.callbacks.DeleteMediaClickListener;
import app.ui.media_detail.callbacks.DialogDismissListener;
import app.ui.media_detail.callbacks.DismissDialogClickListener;
import app.ui.media_detail.callbacks.MediaDetailAdapter;
import app.ui.media_detail.callbacks.MediaSharedElementCallback;
import app.ui.media_detail.callbacks.RetryVisibleRunnable;

import com.codingwithteddy.wastatussaver.ui.main.MainActivity;
import com.tydev.whatsstatussaver.R;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * Pages through MainActivity.mediaFiles from the tapped one, with share, save (statuses) or delete
 * (saved files) in the bottom navigation.
 */
public class MediaDetailActivity extends ShareActivity implements MediaDetailAdapter.Host {
    /**
     * Stays on the page the screen opened on, while MainActivity.currentPosition follows every
     * swipe; the tests see the enter callback map a view only while that page is showing.
     */
    public static int startPosition;

    public ActivityMediaDetailBinding binding;
    public MediaDetailAdapter adapter;
    public Dialog deleteDialog;
    /**
     * Set outside this class and null until a page is bound, hence the null checks before every
     * pause.
     */
    public MediaDetailAdapter.MediaViewHolder currentHolder;
    /**
     * The no-argument Handler binds to the looper of the creating thread, which is the main thread
     * here.
     */
    public Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds back the enter animation so the shared element can be the target page's view; the
        // tests find it no longer postponed once a picture has loaded, or once an image fails to
        // decode.
        postponeEnterTransition();
        setEnterSharedElementCallback(new MediaSharedElementCallback(this));
        getWindow().setReturnTransition(new Fade());

        binding = ActivityMediaDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        // Defaults to false, so an intent without the extra counts as a status and shows Save
        // rather than Delete.
        boolean saved = getIntent().getBooleanExtra("media_save_status", false);
        binding.bottomNavigation.inflateMenu(R.menu.menu_status);
        Menu menu = binding.bottomNavigation.getMenu();
        // The screen always acts on exactly one file, so select-all is always hidden.
        menu.findItem(R.id.action_select_all).setVisible(false);
        // For example, saved = true hides Save and leaves Share and Delete, while false hides
        // Delete and leaves Share and Save.
        menu.findItem(saved ? R.id.action_download : R.id.action_delete).setVisible(false);
        binding.bottomNavigation.setOnNavigationItemSelectedListener(new ActivityRef(this));
        binding.bottomNavigation.setOnNavigationItemReselectedListener(NoOpListener.INSTANCE);

        // mediaFiles must be non-null and hold the index in selectedPosition.
        adapter = new MediaDetailAdapter(this, MainActivity.mediaFiles);
        adapter.host = this;
        binding.viewPager.setAdapter(adapter);
        startPosition = MainActivity.selectedPosition;
        MainActivity.currentPosition = startPosition;
        // false skips the scroll animation: tapping the second cell opens page 1 directly instead
        // of sliding past page 0.
        binding.viewPager.setCurrentItem(startPosition, false);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Runs before currentHolder moves on, so the page being left is the one that is
                // paused.
                if (currentHolder != null)
                    currentHolder.pausePlayback();
                MainActivity.currentPosition = position;
                // Posting makes the runnable run after the pager has finished handling the
                // selection.
                handler.post(new RetryVisibleRunnable(MediaDetailActivity.this, handler));
            }
        });
        // Gives the first page the same pass as later ones, whether or not the callback fires for
        // the initial position.
        handler.post(new RetryVisibleRunnable(this, handler));
    }

    public boolean onNavigationItemSelected(MenuItem item) {
        // Built before the branch from currentPosition, so every action covers only the page in
        // view; an index outside the list throws here.
        List<File> current = Collections.singletonList(MainActivity.mediaFiles.get(MainActivity.currentPosition));
        int id = item.getItemId();
        if (id == R.id.action_share) {
            shareFiles(current);
        } else if (id == R.id.action_download) {
            saveFiles(current);
            // The count is fixed at 1 because only one file is saved here; the tests read "1
            // file(s) saved".
            Toast.makeText(this, String.format(getString(R.string.x_file_saved_successfully), 1), Toast.LENGTH_SHORT).show();
        } else if (id == R.id.action_delete) {
            // Each Delete tap inflates a fresh sheet; the tests find deleteDialog null after
            // either button, and the file gone only after confirm.
            BottomSheetBinding sheetBinding = BottomSheetBinding.inflate(getLayoutInflater());
            sheetBinding.dismissButton.setOnClickListener(new DismissDialogClickListener(this));
            sheetBinding.confirmButton.setOnClickListener(new DeleteMediaClickListener(this));
            deleteDialog = new Dialog(this);
            deleteDialog.setContentView(sheetBinding.root);
            deleteDialog.setOnDismissListener(new DialogDismissListener(this));
            deleteDialog.show();
        }
        // Returning true lets the bar mark the tapped item as selected.
        return true;
    }

    /**
     * A tap on a picture toggles the bars; on a video the bars follow the player's controls.
     */
    public void onMediaInteraction(MediaType type, int visibility) {
        // For pictures the argument is ignored: a tap on a visible bar yields GONE and the next
        // tap yields VISIBLE. For videos the argument passes through unchanged.
        if (type == MediaType.IMAGE)
            visibility = binding.bottomNavigation.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        binding.bottomNavigation.setVisibility(visibility);
        // getActionBar is null when the window has no action bar, and then only the bottom bar
        // changes.
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            if (visibility == View.VISIBLE)
                actionBar.show();
            else
                actionBar.hide();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The tests check that a playing video stops once the activity is paused.
        if (currentHolder != null)
            currentHolder.pausePlayback();
    }
}
