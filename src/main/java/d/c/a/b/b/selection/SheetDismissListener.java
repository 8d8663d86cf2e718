package d.c.a.b.b.selection;

import android.content.DialogInterface;

/**
 * Dismiss listener for the delete dialog. However the dialog closes, it sets the fragment's
 * bottomSheetDialog field back to null.
 */
public final class SheetDismissListener implements DialogInterface.OnDismissListener {
  public final SavedStatusesFragment fragment;

  public SheetDismissListener(SavedStatusesFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    fragment.bottomSheetDialog = null;
  }
}
