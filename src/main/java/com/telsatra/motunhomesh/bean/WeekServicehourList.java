/*
 * Pairs one weekday string with the start hours chosen for it. startTime begins empty, and
 * setStartTime stores the caller's list by reference.
 */
package com.telsatra.motunhomesh.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Request item: the start hours chosen for one weekday.
 */
public class WeekServicehourList {

    private String week;
    private List<String> startTime = new ArrayList<>();

    public WeekServicehourList() {
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public List<String> getStartTime() {
        return startTime;
    }

    public void setStartTime(List<String> startTime) {
        this.startTime = startTime;
    }
}
