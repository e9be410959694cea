package com.telsatra.motunhomesh.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's busy-time settings: for each coming open day, its slot start times and the busy ones.
 */
public class SetBusyBean {

    private List<ListBean> list = new ArrayList<>();

    public SetBusyBean() {
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One day: its date, weekday label, slot start times and the busy ones among them.
     */
    public static class ListBean {

        private String date;
        private String weekLabel;
        private List<String> startHour = new ArrayList<>();
        private List<String> busyHour = new ArrayList<>();

        public ListBean() {
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getWeekLabel() {
            return weekLabel;
        }

        public void setWeekLabel(String weekLabel) {
            this.weekLabel = weekLabel;
        }

        public List<String> getStartHour() {
            return startHour;
        }

        public void setStartHour(List<String> startHour) {
            this.startHour = startHour;
        }

        public List<String> getBusyHour() {
            return busyHour;
        }

        public void setBusyHour(List<String> busyHour) {
            this.busyHour = busyHour;
        }
    }
}
