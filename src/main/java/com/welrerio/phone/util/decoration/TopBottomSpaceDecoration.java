/*
 * Vertical spacing: the first item gets spacing above and below, and the others only below. Every
 * gap between items is one spacing, and the list has that gap at its top and bottom.
 */
package com.welrerio.phone.util.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class TopBottomSpaceDecoration extends BaseItemDecoration {
    private int spacing;

    public TopBottomSpaceDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // NO_POSITION (-1) is not 0, so such an item gets only bottom space.
        int adapterPosition = parent.getChildViewHolder(view).getAdapterPosition();
        if (adapterPosition == 0) {
            outRect.set(0, spacing, 0, spacing);
        } else {
            outRect.set(0, 0, 0, spacing);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

    }

}
