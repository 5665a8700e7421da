/*
 * Policy article row whose link type is normalised on read and whose department list getDep
 * reduces to its first entry. Gson maps _id to id, linkUrl to jumpUrl and the adminDepId array to
 * depList; title, linkType, reLink and createTime use their own names.
 */
package com.welrerio.data.bean;

import android.support.annotation.NonNull;

import com.welrerio.data.util.ListUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SubsidyPolicyBean implements AdapterItem, Serializable {
    @SerializedName("_id")
    private String id;
    private String title;
    @SerializedName("linkUrl")
    private String jumpUrl;
    private String linkType;
    private String reLink;
    /**
     * Primitive long, so a missing createTime reads as 0.
     */
    private long createTime;
    @SerializedName("adminDepId")
    private List<ProjectBean> depList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    /**
     * Only this getter rewrites; the stored field and toString keep the raw value, so a stored "3"
     * still prints as 3. Calling equals on the literal lets a null linkType return null instead of
     * throwing.
     */
    public String getLinkType() {
        //类型3按2处理
        return "3".equals(linkType) ? "2" : linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getReLink() {
        return reLink;
    }

    public void setReLink(String reLink) {
        this.reLink = reLink;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public List<ProjectBean> getDepList() {
        return depList;
    }

    public void setDepList(List<ProjectBean> depList) {
        this.depList = depList;
    }

    /**
     * Returns null when ListUtils.isEmpty reports the list empty, otherwise the first department;
     * further entries are never read here.
     */
    public ProjectBean getDep() {
        if (ListUtils.isEmpty(depList))
            return null;
        return depList.get(0);
    }

    @NonNull
    public String getDiffKey() {
        return id;
    }

    @Override
    public String toString() {
        return "SubsidyPolicyBean{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", jumpUrl='" + jumpUrl + '\'' +
                ", linkType='" + linkType + '\'' +
                ", reLink='" + reLink + '\'' +
                ", createTime=" + createTime +
                ", depList=" + depList +
                '}';
    }

    @Override
    public int getAdapterType() {
        return 0;
    }
}
