/*
 * Spaces items of a horizontal list. A single item gets dp_18 on both sides. Otherwise the first
 * item gets double spacing at its start and half at its end, the last item is the mirror of that,
 * and middle items get half on each side. As a result, any two neighbours are one full spacing
 * apart.
 */
package com.welrerio.phone.util.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welrerio.phone.R;
import com.welrerio.phone.util.AppUtils;

public class HorizontalSpaceDecoration extends BaseItemDecoration {
    private int spacing;

    public HorizontalSpaceDecoration() {
        spacing = (int) AppUtils.getDimension(R.dimen.dp_6);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // With no adapter, the offsets are left untouched.
        if (parent.getAdapter() == null) {
            return;
        }

        if (parent.getAdapter().getItemCount() == 1) {

            int dp_18 = (int) AppUtils.getDimension(R.dimen.dp_18);

            outRect.set(dp_18, 0, dp_18, 0);

        } else {

            // Example with spacing 6px: the first item gets (12, 3), a middle item (3, 3) and the
            // last (3, 12), so neighbours end up 3 + 3 = 6 apart. NO_POSITION (-1) falls into the
            // middle case.
            int adapterPosition = parent.getChildViewHolder(view).getAdapterPosition();

            if (adapterPosition == 0) {

                outRect.set(spacing * 2, 0, spacing / 2, 0);

            } else if (adapterPosition == (parent.getAdapter().getItemCount() - 1)) {

                outRect.set(spacing / 2, 0, spacing * 2, 0);

            } else {

                outRect.set(spacing / 2, 0, spacing / 2, 0);

            }

        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }

}
