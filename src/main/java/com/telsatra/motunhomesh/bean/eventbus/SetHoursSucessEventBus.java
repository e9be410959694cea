/*
 * Carries the outcome of saving business hours as one event: a success flag plus the start time,
 * end time and weekday text to show. The flag defaults to false, so setSucess(true) has to be
 * called before posting for the times to appear.
 */
package com.telsatra.motunhomesh.bean.eventbus;

/**
 * Posted after the business hours are saved; ShopSettingActivity shows startTime-endTime and
 * weekStr only when isSucess is true.
 */
public class SetHoursSucessEventBus {

    private boolean isSucess;
    private String startTime;
    private String endTime;
    private String weekStr;

    public boolean isSucess() {
        return isSucess;
    }

    public void setSucess(boolean sucess) {
        isSucess = sucess;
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

    public String getWeekStr() {
        return weekStr;
    }

    public void setWeekStr(String weekStr) {
        this.weekStr = weekStr;
    }
}
