/*
 * Member profile read from JSON responses. The key _id fills id and isAgent fills agent, and the
 * other keys match field names. Most fields have setters, so a stored copy can be changed in place
 * after edits. The id, head_portrait, sheBaoType, agent and activeSocialCardSuccess fields can
 * only be read. The bankImg field can only be set.
 */
package com.welrerio.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 会员信息：登录、个人资料和设置出生地的响应。sid 是请求的 token。
 */
public class User implements Serializable {

    @SerializedName("_id")
    private String id;
    private String sid;
    private String telephone;
    private String name;
    private String icCard;
    private String bankCard;
    private String socialSecurityNo;
    private String bankInfoId;
    private String bankImg;
    private String bankName;
    private String birthAddress;
    private String birthAddressId;
    /**
     * A primitive, so a profile without this key reads as not verified.
     */
    private boolean verifiedStatus;
    private String head_portrait;
    /**
     * An int code whose values are defined by the server. A missing key gives 0.
     */
    private int sheBaoType;
    @SerializedName("isAgent")
    private boolean agent;
    /**
     * Shares its name with AgentInfo.channel, but the two are stored separately. Setting one does
     * not change the other.
     */
    private int channel;
    /**
     * Initialized here, so a newly built User returns an empty AgentInfo from getAgentInfo rather
     * than null.
     */
    private AgentInfo agentInfo = new AgentInfo();
    private boolean activeSocialCardSuccess;
    /**
     * A primitive long that is 0 until it is set or read from the JSON.
     */
    private long verifyTime;

    public String getId() {
        return id;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcCard() {
        return icCard;
    }

    public void setIcCard(String icCard) {
        this.icCard = icCard;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getSocialSecurityNo() {
        return socialSecurityNo;
    }

    public void setSocialSecurityNo(String socialSecurityNo) {
        this.socialSecurityNo = socialSecurityNo;
    }

    public String getBankInfoId() {
        return bankInfoId;
    }

    public void setBankInfoId(String bankInfoId) {
        this.bankInfoId = bankInfoId;
    }

    public void setBankImg(String bankImg) {
        this.bankImg = bankImg;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBirthAddress() {
        return birthAddress;
    }

    public void setBirthAddress(String birthAddress) {
        this.birthAddress = birthAddress;
    }

    public String getBirthAddressId() {
        return birthAddressId;
    }

    public void setBirthAddressId(String birthAddressId) {
        this.birthAddressId = birthAddressId;
    }

    public boolean isVerifiedStatus() {
        return verifiedStatus;
    }

    public void setVerifiedStatus(boolean verifiedStatus) {
        this.verifiedStatus = verifiedStatus;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public int getSheBaoType() {
        return sheBaoType;
    }

    public boolean isAgent() {
        return agent;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public AgentInfo getAgentInfo() {
        return agentInfo;
    }

    public boolean isActiveSocialCardSuccess() {
        return activeSocialCardSuccess;
    }

    public long getVerifyTime() {
        return verifyTime;
    }

    public void setVerifyTime(long verifyTime) {
        this.verifyTime = verifyTime;
    }

    /**
     * 代理人信息
     */
    public static class AgentInfo implements Serializable {
        /**
         * Separate from the outer User's channel and sid. Values must be copied in through these
         * setters, because nothing syncs them.
         */
        private int channel;
        private String sid;

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }
    }
}
