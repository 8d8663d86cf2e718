/*
 * Handles the confirm button of the delete dialog: it closes the dialog, deletes the file at the
 * shared current position, and then removes that file from the shared media list.
 */
package app.ui.media_detail.callbacks;

import android.view.View;

import com.codingwithteddy.wastatussaver.ui.main.MainActivity;
import com.codingwithteddy.wastatussaver.ui.media_detail.MediaDetailActivity;

import java.io.File;
import java.util.ArrayList;

public final class DeleteMediaClickListener implements View.OnClickListener {
    public final MediaDetailActivity activity;

    public DeleteMediaClickListener(MediaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.deleteDialog.dismiss();

        final ArrayList<File> list = new ArrayList<>();
        // The file is read by index before anything is removed, because removing first would shift
        // the next file into this index and delete the wrong one.
        list.add(MainActivity.mediaFiles.get(MainActivity.currentPosition));
        activity.deleteFiles(list);

        MainActivity.mediaFiles.remove(MainActivity.currentPosition);

        // The same position index is passed on with a count of 1, matching the single entry just
        // removed.
        activity.adapter.a_4.d(MainActivity.currentPosition, 1);
    }
}
