package com.welrerio.data.decoration;

import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView ItemDecoration基类
 */
public abstract class BaseItemDecoration extends RecyclerView.ItemDecoration {


}
