/*
 * Plain holder for four strings, type, url, api and data, with public fields and a toString that
 * prints each one quoted.
 */
package com.welrerio.data.bean;

import java.io.Serializable;

public class H5DownBean implements Serializable {

    public String type;
    public String url;
    public String api;
    public String data;

    @Override
    public String toString() {
        return "H5DownBean{" +
                "type='" + type + '\'' +
                ", url='" + url + '\'' +
                ", api='" + api + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
