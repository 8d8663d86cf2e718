// Stand-in for androidx constraintlayout Group: an invisible view whose visibility also applies to
// the views its android:tag names (comma-separated id names) in its parent.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class Group extends View {
    public Group(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (!(getParent() instanceof ViewGroup) || getTag() == null) return;
        // Reads the referenced ids from the tag, unlike androidx, which uses
        // constraint_referenced_ids.
        for (String name : getTag().toString().split(",")) {
            int id = getResources().getIdentifier(name.trim(), "id", getContext().getPackageName());
            View v = id == 0 ? null : ((ViewGroup) getParent()).findViewById(id);
            if (v != null) v.setVisibility(visibility);
        }
    }
}
