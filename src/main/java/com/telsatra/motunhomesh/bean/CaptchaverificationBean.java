/*
 * Wraps the one captchaVerification string that a captcha check produces, behind an empty
 * constructor and a single getter/setter pair.
 */
package com.telsatra.motunhomesh.bean;

/**
 * The slider-captcha result, sent as captchaVO = {"captchaVerification": ...}.
 */
public class CaptchaverificationBean {

    private String captchaVerification;

    public CaptchaverificationBean() {
    }

    public String getCaptchaVerification() {
        return captchaVerification;
    }

    public void setCaptchaVerification(String captchaVerification) {
        this.captchaVerification = captchaVerification;
    }
}
