// Stand-in for the ads AdView: a banner placeholder (the word "Ad" on a solid colour); b.a(request) "loads" it.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import d.e.b.b.a.f_2;

public class AdView extends FrameLayout {
    public final Loader b = new Loader();

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final class Loader {
        /**
         * The request is ignored and nothing is fetched; the real AdView loads an ad over the
         * network.
         */
        public void a(f_2 request) {
            removeAllViews();
            TextView text = new TextView(getContext());
            text.setText("Ad");
            text.setTextColor(Color.WHITE);
            text.setBackgroundColor(0xFF607D8B);
            text.setGravity(Gravity.CENTER);
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
