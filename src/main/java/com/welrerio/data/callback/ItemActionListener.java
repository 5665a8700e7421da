/*
 * Reports an action type with the row position and its AddressInfo.
 */
package com.welrerio.data.callback;

import com.welrerio.data.bean.AddressInfo;

public interface ItemActionListener {

    void onAction(int type, int position, AddressInfo data);
}
