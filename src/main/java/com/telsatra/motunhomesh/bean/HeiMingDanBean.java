/*
 * Holds a blacklist entry's own id apart from the customer's userId, plus the customer's mobile
 * and avatar, all as strings that start null.
 */
package com.telsatra.motunhomesh.bean;

/**
 * A blacklisted customer.
 */
public class HeiMingDanBean {

    /**
     * id and userId are separate fields holding different keys, so one cannot stand in for the
     * other.
     */
    private String id;
    private String userId;
    private String userMobile;
    private String userAvatar;

    public HeiMingDanBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }
}
