package com.telsatra.motunhomesh.bean;

/**
 * A project row of the technician details; checkFlag marks the chosen one.
 */
public class TechnicianDetailsProjectBean {

    private boolean checkFlag;

    public TechnicianDetailsProjectBean() {
    }

    public boolean isCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(boolean checkFlag) {
        this.checkFlag = checkFlag;
    }
}
