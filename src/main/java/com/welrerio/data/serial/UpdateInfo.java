/*
 * Serializable holder carrying a single integer update value.
 */
package com.welrerio.data.serial;

import java.io.Serializable;

public class UpdateInfo implements Serializable {
    public int update;

    public UpdateInfo(int update) {
        this.update = update;
    }
}
