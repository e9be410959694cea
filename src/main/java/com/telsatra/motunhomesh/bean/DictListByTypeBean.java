/*
 * Holds a dictionary entry as a label/value string pair plus a selection flag, and is Parcelable
 * so it can be passed in a Bundle or Intent. The parcel constructor reads back exactly the order
 * writeToParcel writes: label, value, then the flag as one byte.
 */
package com.telsatra.motunhomesh.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A dictionary entry of one type (GETDICTLISTBYTYPE); selectFlag is client-only.
 */
public class DictListByTypeBean implements Parcelable {

    private String label;
    private String value;
    private boolean selectFlag;

    public DictListByTypeBean() {
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelectFlag() {
        return selectFlag;
    }

    public void setSelectFlag(boolean selectFlag) {
        this.selectFlag = selectFlag;
    }

    protected DictListByTypeBean(Parcel in) {
        label = in.readString();
        value = in.readString();
        // Any non-zero byte reads as true; writeToParcel only writes 1 or 0, so a true flag comes
        // back true.
        selectFlag = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(value);
        dest.writeByte(selectFlag ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild single entries and arrays of them from a parcel, for example through
     * createTypedArrayList.
     */
    public static final Creator<DictListByTypeBean> CREATOR = new Creator<DictListByTypeBean>() {
        @Override
        public DictListByTypeBean createFromParcel(Parcel in) {
            return new DictListByTypeBean(in);
        }

        @Override
        public DictListByTypeBean[] newArray(int size) {
            return new DictListByTypeBean[size];
        }
    };
}
