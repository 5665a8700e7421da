/*
 * Subsidy project row read by Gson, with several server keys renamed: isOpen to canUser,
 * reqStartTime and reqEndTime to startTemp and endTemp, isBodyCheck to needVerify and
 * needUploadFile to canUpLoad. Fields without @SerializedName, such as name, adminDepId, areaName,
 * bodyCheckExpire and uploadComment, come from keys of the same name.
 */
package com.welrerio.data.bean;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubsidyItemBean implements AdapterItem, Serializable {

    @SerializedName("_id")
    private String id;
    private String name;
    private String adminDepId;
    private String areaName;
    /**
     * Primitive int, so a missing bodyCheckExpire key reads as 0.
     */
    private int bodyCheckExpire;
    /**
     * isOpen lands here, so isCanUser reflects the server's open flag and is false when the key is
     * missing.
     */
    @SerializedName("isOpen")
    private boolean canUser;                //是否可申请
    @SerializedName("areaId")
    private String areaId;
    /**
     * startTemp and endTemp are raw longs from the server; this class never compares them with the
     * current time.
     */
    @SerializedName("reqStartTime")
    private long startTemp;                 //申请何时生效
    @SerializedName("reqEndTime")
    private long endTemp;                   //申请何时结束
    /**
     * The server key isBodyCheck lands here, so isNeedVerify reports that value.
     */
    @SerializedName("isBodyCheck")
    private boolean needVerify;
    @SerializedName("needUploadFile")
    private boolean canUpLoad;              //是否可上传文件
    private String uploadComment;           //上传的注意事项

    /**
     * Used by Gson; all fields start at null, 0 or false.
     */
    public SubsidyItemBean() {
    }

    /**
     * Sets only name and canUser. id stays null, so getDiffKey on such a row returns null, and
     * every boolean other than canUser stays false.
     */
    public SubsidyItemBean(String name, boolean canUser) {
        this.name = name;
        this.canUser = canUser;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCanUser() {
        return canUser;
    }

    public void setCanUser(boolean canUser) {
        this.canUser = canUser;
    }

    public boolean isNeedVerify() {
        return needVerify;
    }

    public void setNeedVerify(boolean needVerify) {
        this.needVerify = needVerify;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAdminDepId() {
        return adminDepId;
    }

    public void setAdminDepId(String adminDepId) {
        this.adminDepId = adminDepId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getBodyCheckExpire() {
        return bodyCheckExpire;
    }

    public void setBodyCheckExpire(int bodyCheckExpire) {
        this.bodyCheckExpire = bodyCheckExpire;
    }

    public boolean isCanUpLoad() {
        return canUpLoad;
    }

    public void setCanUpLoad(boolean canUpLoad) {
        this.canUpLoad = canUpLoad;
    }

    public String getUploadComment() {
        return uploadComment;
    }

    public void setUploadComment(String uploadComment) {
        this.uploadComment = uploadComment;
    }

    public long getStartTemp() {
        return startTemp;
    }

    public void setStartTemp(long startTemp) {
        this.startTemp = startTemp;
    }

    public long getEndTemp() {
        return endTemp;
    }

    public void setEndTemp(long endTemp) {
        this.endTemp = endTemp;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    /**
     * Diff key is the server _id.
     */
    @NonNull
    public String getDiffKey() {
        return id;
    }

    @Override
    public String toString() {
        return "SubsidyItemBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", adminDepId='" + adminDepId + '\'' +
                ", areaName='" + areaName + '\'' +
                ", bodyCheckExpire=" + bodyCheckExpire +
                ", canUser=" + canUser +
                ", areaId='" + areaId + '\'' +
                ", startTemp=" + startTemp +
                ", endTemp=" + endTemp +
                ", needVerify=" + needVerify +
                ", canUpLoad=" + canUpLoad +
                ", uploadComment='" + uploadComment + '\'' +
                '}';
    }

    /**
     * View type 0 like the other data rows.
     */
    @Override
    public int getAdapterType() {
        return 0;
    }
}
