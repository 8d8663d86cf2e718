/*
 * Confirm handler for the delete sheet of SavedStatusesFragment. It closes the sheet and turns
 * each String key in the tracker's set a into a File: the key provider gives an index into
 * statusFiles. It then clears the selection and, if an activity is attached, passes the files to
 * its deleteFiles. It ends by reloading the list.
 */
package d.c.a.b.b.selection;

import android.view.View;

import androidx.recyclerview.selection.DefaultSelectionTracker;

import java.io.File;
import java.util.ArrayList;

public final class ConfirmActionClickListener implements View.OnClickListener {
  public final SavedStatusesFragment fragment;

  public ConfirmActionClickListener(SavedStatusesFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    fragment.bottomSheetDialog.dismiss();
    ArrayList<File> files = new ArrayList<>();
    for (String s : ((DefaultSelectionTracker<String>) fragment.selectionTracker).a) {
      // The index comes from the key provider, so statusFiles must still be the list the selection
      // was made on.
      files.add(fragment.statusFiles.get(fragment.itemKeyProvider.indexOfPath(s)));
    }
    fragment.selectionTracker.e();
    if (fragment.activity != null) {
      fragment.activity.deleteFiles(files);
    }
    // Reloading rereads the saved-status directory, so the grid matches the disk after deletion.
    fragment.loadStatuses();
  }
}
