/*
 * Personal details as public strings plus an integer sheBaoType, keyed by field name.
 */
package com.welrerio.data.bean;

import java.io.Serializable;

public class PersonInfoBean implements Serializable {

    public String address;

    public String idCard;

    public String tel;

    public String name;

    public int sheBaoType;
}
