package com.welrerio.data.callback;

/**
 * on item click listener.
 *
 * @param <T> The data type of the list to operate.
 */
public interface OnItemClickListener<T> {

    /**
     * Receives the clicked position and the item at that position as data.
     */
    void onItemClick(int position, T data);
}
