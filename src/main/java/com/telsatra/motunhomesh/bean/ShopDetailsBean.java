/*
 * Holds a shop's profile and offer: identity and contact strings, start and end time strings, a
 * logo string, an inAdvance number, open weekdays, two order counts, its technicians and its
 * projects. It is Parcelable, and its parcel nests the two lists by handing each element to
 * MechanicListBean and ProjectBean, so a change in either of those parcel formats changes this one
 * too. writeToParcel and the parcel constructor must keep the same order: eight strings,
 * inAdvance, the weekday list, the two counts, then technicians and projects.
 */
package com.telsatra.motunhomesh.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

/**
 * Shop details (GETDETAILS); logo is a comma list of paths.
 */
public class ShopDetailsBean implements Parcelable {

    private String id;
    private String merchantNo;
    private String name;
    private String desc;
    private String phone;
    private String startTime;
    private String endTime;
    private String logo;
    /**
     * An int that defaults to 0; the bean attaches no unit to it.
     */
    private int inAdvance;
    /**
     * Weekdays are strings; a null list written to the parcel comes back null, not as the empty
     * default.
     */
    private List<String> weekdayList = new ArrayList<>();
    /**
     * orderAllAmount and orderSuccessAmount are ints, so dividing one by the other in int
     * arithmetic truncates, for example 3 / 4 gives 0, and a zero orderAllAmount as the divisor
     * throws ArithmeticException.
     */
    private int orderAllAmount;
    private int orderSuccessAmount;
    private List<MechanicListBean> mechanicList = new ArrayList<>();
    private List<ProjectBean> massageItemList = new ArrayList<>();

    public ShopDetailsBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getInAdvance() {
        return inAdvance;
    }

    public void setInAdvance(int inAdvance) {
        this.inAdvance = inAdvance;
    }

    public List<String> getWeekdayList() {
        return weekdayList;
    }

    public void setWeekdayList(List<String> weekdayList) {
        this.weekdayList = weekdayList;
    }

    public int getOrderAllAmount() {
        return orderAllAmount;
    }

    public void setOrderAllAmount(int orderAllAmount) {
        this.orderAllAmount = orderAllAmount;
    }

    public int getOrderSuccessAmount() {
        return orderSuccessAmount;
    }

    public void setOrderSuccessAmount(int orderSuccessAmount) {
        this.orderSuccessAmount = orderSuccessAmount;
    }

    public List<MechanicListBean> getMechanicList() {
        return mechanicList;
    }

    public void setMechanicList(List<MechanicListBean> mechanicList) {
        this.mechanicList = mechanicList;
    }

    public List<ProjectBean> getMassageItemList() {
        return massageItemList;
    }

    public void setMassageItemList(List<ProjectBean> massageItemList) {
        this.massageItemList = massageItemList;
    }

    protected ShopDetailsBean(Parcel in) {
        id = in.readString();
        merchantNo = in.readString();
        name = in.readString();
        desc = in.readString();
        phone = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        logo = in.readString();
        inAdvance = in.readInt();
        weekdayList = in.createStringArrayList();
        orderAllAmount = in.readInt();
        orderSuccessAmount = in.readInt();
        // createTypedArrayList calls MechanicListBean.CREATOR once per element, so each technician
        // is rebuilt by that class's parcel constructor.
        mechanicList = in.createTypedArrayList(MechanicListBean.CREATOR);
        massageItemList = in.createTypedArrayList(ProjectBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(merchantNo);
        dest.writeString(name);
        dest.writeString(desc);
        dest.writeString(phone);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(logo);
        dest.writeInt(inAdvance);
        dest.writeStringList(weekdayList);
        dest.writeInt(orderAllAmount);
        dest.writeInt(orderSuccessAmount);
        // writeTypedList writes a length and then each element's own writeToParcel output, which
        // matches the createTypedArrayList reads in the constructor.
        dest.writeTypedList(mechanicList);
        dest.writeTypedList(massageItemList);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShopDetailsBean> CREATOR = new Creator<ShopDetailsBean>() {
        @Override
        public ShopDetailsBean createFromParcel(Parcel in) {
            return new ShopDetailsBean(in);
        }

        @Override
        public ShopDetailsBean[] newArray(int size) {
            return new ShopDetailsBean[size];
        }
    };
}
