/*
 * Splits a technician's service hours into two lists of the same shape: commonList for the shop's
 * hours and customList for the technician's own picks. Each entry is a weekday label with a list
 * of start-hour strings. Both lists, and each entry's hour list, start empty, so an unset day
 * reads as no hours rather than null.
 */
package com.telsatra.motunhomesh.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A technician's service hours: the shop's hours per weekday and the technician's own.
 */
public class ServiceTimeBean {

    private List<CommonListBean> commonList = new ArrayList<>();
    /**
     * The two entry types have the same fields but are distinct classes, so an entry from one list
     * cannot go into the other without copying.
     */
    private List<CustomListBean> customList = new ArrayList<>();

    public ServiceTimeBean() {
    }

    public List<CommonListBean> getCommonList() {
        return commonList;
    }

    public void setCommonList(List<CommonListBean> commonList) {
        this.commonList = commonList;
    }

    public List<CustomListBean> getCustomList() {
        return customList;
    }

    public void setCustomList(List<CustomListBean> customList) {
        this.customList = customList;
    }

    /**
     * The shop's start hours of one weekday.
     */
    public static class CommonListBean {

        private String weekLabel;
        /**
         * Hours are strings, so sorting and comparing them is by text unless a reader parses them.
         */
        private List<String> startHour = new ArrayList<>();

        public CommonListBean() {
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
    }

    /**
     * The technician's chosen start hours of one weekday.
     */
    public static class CustomListBean {

        private String weekLabel;
        private List<String> startHour = new ArrayList<>();

        public CustomListBean() {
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
    }
}
