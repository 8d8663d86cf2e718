// Stand-in for ExoPlayer's PlayerView: a black FrameLayout whose XML children are the controller;
// a tap toggles the controller, every change goes to the visibility listener.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import d.e.b.a.n1;
import d.e.b.a.q2.k;

public class PlayerView extends FrameLayout {
    private n1 player;
    private k.d_2 listener;
    private boolean controllerShown = true;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setClickable(true);
    }

    public void setPlayer(n1 player) {
        // The player is only stored: no video surface is attached and no frames are drawn, unlike
        // ExoPlayer's PlayerView.
        this.player = player;
    }

    public void setControllerVisibilityListener(k.d_2 listener) {
        this.listener = listener;
    }

    public void d() {
        showController(false);
    }

    @Override
    public boolean performClick() {
        super.performClick();
        showController(!controllerShown);
        return true;
    }

    private void showController(boolean show) {
        if (show == controllerShown) return;
        controllerShown = show;
        int visibility = show ? View.VISIBLE : View.GONE;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setVisibility(visibility);
        if (listener != null) listener.l(visibility);
    }
}
