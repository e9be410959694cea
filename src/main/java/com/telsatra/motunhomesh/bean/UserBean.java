/*
 * Carries the user's id, mobile, token and merchantId as plain strings with getters and setters.
 * It checks nothing, so every field stays null until set.
 */
package com.telsatra.motunhomesh.bean;

/**
 * The logged-in user; merchantId is "" while no shop is bound.
 */
public class UserBean {

    private String id;
    private String mobile;
    /**
     * Kept exactly as given; nothing here formats or expires it.
     */
    private String token;
    private String merchantId;

    public UserBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }
}
