// Stand-in for material BottomSheetBehavior: one per view; state F, expanded = shown, collapsed = hidden.
package com.google.android.material.bottomsheet;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public class BottomSheetBehavior {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    private static final Map<View, BottomSheetBehavior> behaviors = new WeakHashMap<>();

    public int F;
    private final View sheet;

    private BottomSheetBehavior(View sheet) {
        this.sheet = sheet;
        L(STATE_COLLAPSED);
    }

    public static BottomSheetBehavior from(View view) {
        BottomSheetBehavior behavior = behaviors.get(view);
        if (behavior == null) {
            behavior = new BottomSheetBehavior(view);
            behaviors.put(view, behavior);
        }
        return behavior;
    }

    public void L(int state) {
        F = state;
        // Collapsed hides the view entirely, whereas the material behaviour keeps a peek height
        // showing.
        sheet.setVisibility(state == STATE_EXPANDED ? View.VISIBLE : View.GONE);
    }
}
