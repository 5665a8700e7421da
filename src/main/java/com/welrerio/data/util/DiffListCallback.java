/*
 * DiffUtil callback that compares two AdapterItem lists by their toString text. setLists must be
 * called before DiffUtil runs, and a null list counts as empty. Identity and content use the same
 * test, so an item whose text changed is matched to nothing and appears as a removal plus an
 * insertion.
 */
package com.welrerio.data.util;

import android.support.v7.util.DiffUtil;

import com.welrerio.data.bean.AdapterItem;

import java.util.List;

public class DiffListCallback extends DiffUtil.Callback {
    private List<AdapterItem> oldList;
    private List<AdapterItem> newList;

    /**
     * Returns this so the configured callback can be passed straight into DiffUtil.calculateDiff.
     */
    public DiffListCallback setLists(List<AdapterItem> oldList, List<AdapterItem> newList) {
        this.oldList = oldList; this.newList = newList;
        return this;
    }
    @Override
    public int getOldListSize() {
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).toString().equals(newList.get(newItemPosition).toString());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).toString().equals(newList.get(newItemPosition).toString());
    }
}
