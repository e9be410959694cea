/*
 * Holds one payout account as plain fields with getters and setters. No method validates or
 * converts anything, so type and the text fields carry whatever was set.
 */
package com.telsatra.motunhomesh.bean;

/**
 * A saved payout account (ACCOUNTLIST); type 1 = Alipay, 2 = bank card.
 */
public class AccountBankBean {

    private String id;
    /**
     * An int, so a type that was never set reads 0, which matches neither 1 nor 2.
     */
    private int type;
    private String account;
    private String name;
    private String mobile;
    /**
     * bank, branchBank, province and city are independent strings; nothing here ties them to type
     * 2.
     */
    private String bank;
    private String branchBank;
    private String province;
    private String city;

    /**
     * Leaves every field at its default: the strings null and type 0.
     */
    public AccountBankBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBranchBank() {
        return branchBank;
    }

    public void setBranchBank(String branchBank) {
        this.branchBank = branchBank;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
