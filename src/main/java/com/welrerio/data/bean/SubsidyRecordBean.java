/*
 * Record row pairing an integer status with the subsidy project it belongs to, read from the
 * projectId key as a nested ProjectBean.
 */
package com.welrerio.data.bean;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubsidyRecordBean implements AdapterItem, Serializable {

    private int status;
    @SerializedName("projectId")
    private ProjectBean projectBean;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ProjectBean getProjectBean() {
        return projectBean;
    }

    public void setProjectBean(ProjectBean projectBean) {
        this.projectBean = projectBean;
    }

    /**
     * Keyed by the nested project's id, so projectBean must be non-null before diffing, and two
     * records for the same project share a key.
     */
    @NonNull
    public String getDiffKey() {
        return projectBean.getId();
    }

    @Override
    public String toString() {
        return "SubsidyRecordBean{" +
                "projectBean=" + projectBean +
                ", status=" + status +
                '}';
    }

    @Override
    public int getAdapterType() {
        return 0;
    }
}
