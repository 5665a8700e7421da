package com.welrerio.data.bean;

import java.io.Serializable;

/**
 * One name/value row of a subsidy item's details.
 */
public class DetailRowBean implements Serializable {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
