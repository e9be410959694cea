/*
 * Describes one hour slot as a time string plus a busy flag, parcelled as a string and then a
 * byte, which lets it travel in an Intent or Bundle.
 */
package com.telsatra.motunhomesh.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An hour slot: its start time and whether it is busy.
 */
public class TimeBean implements Parcelable {

    private String time;
    private boolean busyFlag;

    public TimeBean() {
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isBusyFlag() {
        return busyFlag;
    }

    public void setBusyFlag(boolean busyFlag) {
        this.busyFlag = busyFlag;
    }

    /**
     * Reads back in writeToParcel's order, time first and then the flag, where any nonzero byte
     * means busy.
     */
    protected TimeBean(Parcel in) {
        time = in.readString();
        busyFlag = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(time);
        dest.writeByte(busyFlag ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR when unparcelling TimeBean.
     */
    public static final Creator<TimeBean> CREATOR = new Creator<TimeBean>() {
        @Override
        public TimeBean createFromParcel(Parcel in) {
            return new TimeBean(in);
        }

        @Override
        public TimeBean[] newArray(int size) {
            return new TimeBean[size];
        }
    };
}
