package com.welrerio.data.bean;

import java.io.Serializable;

/**
 * One news column; needLogin columns are shown only to signed-in users.
 */
public class AreaSummary implements Serializable {

    private String name;
    private String _id;
    private boolean needLogin;

    public String getName() {
        return name;
    }

    public String get_id() {
        return _id;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }
}
