package com.welrerio.data.bean;

import java.io.Serializable;

/**
 * Newest client version: code, download path, change notes and whether the update is forced.
 */
public class VersionInfo implements Serializable {

    private int versionCode;
    private String path;
    private String content;
    private boolean asmanda;

    public int getVersionCode() {
        return versionCode;
    }

    public String getPath() {
        return path;
    }

    public String getContent() {
        return content;
    }

    public boolean isAsmanda() {
        return asmanda;
    }
}
