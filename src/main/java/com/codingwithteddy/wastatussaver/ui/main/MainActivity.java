/*
 * Sets up the launcher: a ViewPager2 holding the status and saved pages, tied to a tab strip, plus
 * an ad banner and a confirmation dialog in place of the default back action. The statics live for
 * the whole process: MediaDetailActivity reads mediaFiles and selectedPosition, so both must be
 * set before it starts, and it writes currentPosition as its pages change.
 */
package com.codingwithteddy.wastatussaver.ui.main;

import android.app.Dialog;
import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import app.media.AdLoadRunnable;
import app.media.DialogCancelListener;
import app.media.DialogDismissListener;
import app.media.DismissClickListener;
import app.media.MainPagerAdapter;
import app.share.ShareActivity;
import app.ui.statuses.StatusFileObserver;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayoutMediator;
import com.tydev.whatsstatussaver.R;

import java.io.File;
import java.util.List;

/**
 * The launcher: the Status and Saved pages under a tab strip, an ad banner, and an exit dialog on
 * back. The statics carry the tapped list and position to the detail screen and back.
 */
public class MainActivity extends ShareActivity {
    /**
     * Static, so it outlives any one activity; the test base stops it and clears it before each
     * test.
     */
    public static StatusFileObserver statusFileObserver;
    public static int selectedPosition;
    public static int currentPosition;
    public static List<File> mediaFiles;

    public AdView adView;
    public Dialog exitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager2 viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new MainPagerAdapter(this));
        new TabLayoutMediator(findViewById(R.id.tabs), viewPager,
                (tab, position) -> tab.setText(MainPagerAdapter.TAB_TITLES[position])).attach();

        adView = findViewById(R.id.ad_view);
        // post delays the load until the current message is done, so the banner is already
        // attached when it runs.
        adView.post(new AdLoadRunnable(this));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back alone never finishes the activity; the
        // tests show that only the dialog's exit button does, and that exitDialog is null again
        // after either button.
        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.dialog_exit);
        exitDialog.findViewById(R.id.btn_cancel).setOnClickListener(new DialogCancelListener(this));
        exitDialog.findViewById(R.id.btn_exit).setOnClickListener(new DismissClickListener(this));
        exitDialog.setOnDismissListener(new DialogDismissListener(this));
        exitDialog.show();
    }
}
