package com.welrerio.data.bean;

import java.io.Serializable;

/**
 * One administrative area. pid is the area's own id (children are asked for with it), parentId and level are set by the app while picking, pathStr is the full name path.
 */
public class AddressInfo implements Serializable {

    private String pid;
    private String name;
    private String pathStr;
    private String parentId;
    private int level;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPathStr() {
        return pathStr;
    }

    public void setPathStr(String pathStr) {
        this.pathStr = pathStr;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
