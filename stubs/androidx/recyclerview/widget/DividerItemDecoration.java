// Stand-in for androidx DividerItemDecoration: draws its drawable under each item (VERTICAL: lines
// between rows) or at each item's right edge (HORIZONTAL: lines between columns).
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 0, VERTICAL = 1;
    final int orientation;
    Drawable divider;

    public DividerItemDecoration(Context context, int orientation) {
        // Ignores the context: androidx loads the theme's listDivider here, while this stub draws
        // nothing until setDrawable is called.
        this.orientation = orientation;
    }

    public void setDrawable(Drawable drawable) {
        divider = drawable;
    }

    @Override
    protected void draw(Canvas canvas, RecyclerView parent) {
        if (divider == null) return;
        boolean rows = orientation == VERTICAL;
        int size = Math.max(1, rows ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth());
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            if (rows) divider.setBounds(v.getLeft(), v.getBottom(), v.getRight(), v.getBottom() + size);
            else divider.setBounds(v.getRight(), v.getTop(), v.getRight() + size, v.getBottom());
            divider.draw(canvas);
        }
    }
}
