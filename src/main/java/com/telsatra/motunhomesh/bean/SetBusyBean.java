package com.telsatra.motunhomesh.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's busy-time settings: its opening hours and the start times marked busy.
 */
public class SetBusyBean {

    private String startTime;
    private String endTime;
    private List<BusyListBean> busyList = new ArrayList<>();

    public SetBusyBean() {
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

    public List<BusyListBean> getBusyList() {
        return busyList;
    }

    public void setBusyList(List<BusyListBean> busyList) {
        this.busyList = busyList;
    }

    /**
     * A busy slot.
     */
    public static class BusyListBean {

        private String date;
        private String startTime;

        public BusyListBean() {
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }
}
