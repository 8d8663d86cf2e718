/*
 * Inflates the delete confirmation layout and keeps its root and its two buttons, so the detail
 * screen can wire them and hand the root to a dialog.
 */
package app.status.saver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.tydev.whatsstatussaver.R;

/**
 * View binding of bottom_sheet.
 */
public final class BottomSheetBinding {
    public final View root;
    public final Button dismissButton;
    public final Button confirmButton;

    public BottomSheetBinding(View root, Button dismissButton, Button confirmButton) {
        this.root = root;
        this.dismissButton = dismissButton;
        this.confirmButton = confirmButton;
    }

    public static BottomSheetBinding inflate(LayoutInflater inflater) {
        // No parent is given here, since the root goes into a dialog afterwards.
        View root = inflater.inflate(R.layout.bottom_sheet, null, false);
        return new BottomSheetBinding(root, root.findViewById(R.id.dismiss_button),
                root.findViewById(R.id.confirm_button));
    }
}
