// Stand-in for androidx GridLayoutManager: lays items out in `spans` equal square columns, rows downward.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    final int spans;

    public GridLayoutManager(Context context, int spans) {
        this.spans = spans;
    }

    @Override
    protected int measure(RecyclerView parent, int width, int height) {
        // Forces every cell to a square of width/spans, for example 360/3 = 120 px; androidx keeps
        // each item's own measured height.
        int cell = width / spans, spec = View.MeasureSpec.makeMeasureSpec(cell, View.MeasureSpec.EXACTLY);
        for (int i = 0; i < parent.getChildCount(); i++) parent.getChildAt(i).measure(spec, spec);
        return (parent.getChildCount() + spans - 1) / spans * cell;
    }

    @Override
    protected void layout(RecyclerView parent, int width, int height) {
        int cell = width / spans;
        for (int i = 0; i < parent.getChildCount(); i++) {
            int left = i % spans * cell, top = i / spans * cell;
            parent.getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
