/*
 * Click handler for the delete sheet's cancel button. It only closes the sheet, so the selection
 * and the files stay as they were.
 */
package d.c.a.b.b.selection;

import android.view.View;

public final class DismissSheetClickListener implements View.OnClickListener {
  public final SavedStatusesFragment fragment;

  public DismissSheetClickListener(SavedStatusesFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    fragment.bottomSheetDialog.dismiss();
  }
}
