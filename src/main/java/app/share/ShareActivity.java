/*
 * Base activity for sharing, deleting and saving lists of files, plus interstitial ad handling.
 * loadInterstitialAd fills the interstitialAd field asynchronously. InterstitialCallback clears it
 * after the ad is dismissed or fails to show, and showInterstitialAd acts only while the field is
 * set, so a load must complete before each show.
 */
package app.share;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import app.status.saver.ui.util.PathConstants;

import c.b.c.j;

import com.tydev.whatsstatussaver.R;

import d.e.b.b.a.f_2;
import d.e.b.b.a.l;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShareActivity extends j {
    public boolean shareInProgress = false;
    public d.e.b.b.a.z.a interstitialAd;

    /**
     * The ad unit id comes from a string resource. The outcome arrives later through the anonymous
     * callback, which either stores the ad or clears the field.
     */
    public void loadInterstitialAd() {
        f_2.a builder = new f_2.a();
        f_2 adRequest = new f_2(builder);

        d.e.b.b.a.z.a.a(this, getString(R.string.action_uniterstitial_ad_id), adRequest, new d.e.b.b.a.z.b_2() {
            @Override
            public void a(l loadAdError) {
                Log.i("BaseActivity", loadAdError.b);
                interstitialAd = null;
            }

            @Override
            public void b(Object loadedAd) {
                d.e.b.b.a.z.a ad = (d.e.b.b.a.z.a) loadedAd;
                interstitialAd = ad;
                Log.i("BaseActivity", "onAdLoaded");
                // The callback is attached only once the ad has loaded, so dismissal or a failure
                // to show clears the field again.
                ad.b(new InterstitialCallback(ShareActivity.this));
            }
        });
    }

    /**
     * Each file is turned into a content URI through FileProvider, using the authority package
     * name + ".provider", which the manifest must declare. An empty list still builds an intent
     * with no streams.
     */
    public void shareFiles(List<File> files) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.setType("*/*");
        ArrayList<Uri> fileUris = new ArrayList<>();
        for (File file : files) {
            Uri fileUri = FileProvider.a(this,
                    getPackageName() + ".provider").b(file);
            fileUris.add(fileUri);
        }

        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris);
        // The read grant lets the receiving app open the content URIs.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The chooser is started and shareInProgress is set only when some activity resolves the
        // intent; otherwise nothing happens and the flag keeps its value.
        if (shareIntent.resolveActivityInfo(getPackageManager(), 0) != null) {
            shareInProgress = true;
            startActivity(Intent.createChooser(shareIntent, null));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("BaseActivity", "onActivityResult: ");
    }

    /**
     * Missing files are skipped, and the result of each delete is ignored.
     */
    public void deleteFiles(List<File> files) {
        for (File file : files) {
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * mkdir creates only the last directory level, and its result is only logged. A file whose
     * name already exists in the destination is skipped, so saving "a.jpg" twice leaves the first
     * copy untouched.
     */
    public void saveFiles(List<File> files) {
        File destinationDir = new File(PathConstants.SAVE_PATH);
        if (!destinationDir.exists()) {
            Log.e("BaseActivity", "saveFiles: " + destinationDir.mkdir());
        }
        for (File file : files) {
            File destinationFile = new File(destinationDir.getAbsolutePath() + "/" + file.getName());
            Log.e("BaseActivity", "saveFiles: " + destinationFile.getAbsolutePath());
            if (!destinationFile.exists()) {
                try {
                    destinationFile.createNewFile();
                    c.o.b0.a.o(file, destinationFile);
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed copy leaves no partial file, so a later save tries again.
                    destinationFile.delete();
                }
            }
        }
    }

    /**
     * Shows the ad only when one has loaded and not yet been cleared by its callback.
     */
    public void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.d(this);
        }
    }
}
