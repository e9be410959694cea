/*
 * Carries one coupon's fields as plain values with getters and setters. The two amounts and both
 * times are strings, so a caller must parse them before comparing or computing. Nothing here
 * checks that startTime precedes endTime or that an amount is numeric.
 */
package com.telsatra.motunhomesh.bean;

/**
 * A coupon.
 */
public class YouhuijuanListBean {

    private String id;
    private String name;
    /**
     * Held as text, so a value like 10.5 keeps whatever digits were set; converting it is left to
     * the caller.
     */
    private String reductionAmount;
    private String fullMinPrice;
    private String startTime;
    private String endTime;
    private boolean flag;
    private int limitTimes;
    private String type;
    private boolean isActivate;

    public YouhuijuanListBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReductionAmount() {
        return reductionAmount;
    }

    public void setReductionAmount(String reductionAmount) {
        this.reductionAmount = reductionAmount;
    }

    public String getFullMinPrice() {
        return fullMinPrice;
    }

    public void setFullMinPrice(String fullMinPrice) {
        this.fullMinPrice = fullMinPrice;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public int getLimitTimes() {
        return limitTimes;
    }

    public void setLimitTimes(int limitTimes) {
        this.limitTimes = limitTimes;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The isActivate/setActivate pair follows the JavaBeans boolean pattern, so bean-based tools
     * see a property named activate, not isActivate.
     */
    public boolean isActivate() {
        return isActivate;
    }

    public void setActivate(boolean activate) {
        isActivate = activate;
    }
}
