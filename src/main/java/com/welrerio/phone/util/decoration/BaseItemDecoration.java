/*
 * Common abstract parent for the spacing decorations in this package; it adds no members.
 */
package com.welrerio.phone.util.decoration;

import android.support.v7.widget.RecyclerView;

public abstract class BaseItemDecoration extends RecyclerView.ItemDecoration {

}
