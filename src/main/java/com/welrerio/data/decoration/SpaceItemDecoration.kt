/*
 * Sets RecyclerView item offsets from four fixed sizes that default to 0, and draws nothing.
 */
package com.welrerio.data.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Adds spacing around list items; only the first item also gets the top spacing.
 */
class SpaceItemDecoration @JvmOverloads constructor(private val itemSpace: Int = 0, private val topSpace: Int = 0, private val leftSpace: Int = 0, private val rightSpace: Int = 0) : BaseItemDecoration() {
    /**
     * Every item gets leftSpace and rightSpace at the sides and itemSpace below it. With itemSpace
     * 8 and topSpace 16, the first item gets (l,16,r,8) and every other item gets (l,0,r,8). A
     * view with no adapter position (-1) also gets no top space.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val holder = parent.getChildViewHolder(view)
        if (holder.adapterPosition == 0) {
            outRect.set(leftSpace, topSpace, rightSpace, itemSpace)
        } else {
            outRect.set(leftSpace, 0, rightSpace, itemSpace)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    }
}
