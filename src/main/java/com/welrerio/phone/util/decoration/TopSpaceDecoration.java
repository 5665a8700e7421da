/*
 * Puts the same top offset above every item, with no side or bottom space, and draws nothing.
 */
package com.welrerio.phone.util.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class TopSpaceDecoration extends BaseItemDecoration {
    private int topOffset;

    public TopSpaceDecoration(int topOffset) {
        this.topOffset = topOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The offset applies to each item, including the first, so every gap between items equals
        // topOffset.
        outRect.set(0, topOffset, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }

}
