// Stand-in for material TabLayout: a row of text tabs, the selected one highlighted.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabLayout extends LinearLayout {
    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    void select(int position) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == position);
    }

    /**
     * Here a tab is a TextView; material's Tab is a plain object shown by a separate view.
     */
    public static class Tab extends TextView {
        Tab(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setAllCaps(true);
            setPadding(0, 28, 0, 28);
            setSelected(false);
        }

        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);
            setTextColor(selected ? Color.WHITE : 0xFF424242);
            setBackgroundColor(selected ? 0xFF00796B : 0xFFE0E0E0);
        }
    }
}
