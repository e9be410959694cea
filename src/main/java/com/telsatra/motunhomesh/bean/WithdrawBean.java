/*
 * Carries two wallet amounts as doubles with plain accessors; nothing here rounds them, checks
 * their sign or relates valid to invalid.
 */
package com.telsatra.motunhomesh.bean;

/**
 * Wallet summary: valid is the withdrawable balance.
 */
public class WithdrawBean {

    private double valid;
    private double invalid;

    public WithdrawBean() {
    }

    public double getValid() {
        return valid;
    }

    public void setValid(double valid) {
        this.valid = valid;
    }

    public double getInvalid() {
        return invalid;
    }

    public void setInvalid(double invalid) {
        this.invalid = invalid;
    }
}
