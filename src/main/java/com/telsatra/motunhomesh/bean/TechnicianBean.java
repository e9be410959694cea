/*
 * Holds one technician's profile, certification states and album as mutable fields, and is a
 * Parcelable so one screen can hand the whole object to another, as TechnicianUpdateFragment does
 * through the "technicianBean" Intent extra. writeToParcel writes the fields in a fixed order, and
 * the Parcel constructor reads them back in that same order. CREATOR is the entry point Android
 * uses to rebuild the object. Nothing here validates a value; every field holds whatever was last
 * set or unparcelled.
 */
package com.telsatra.motunhomesh.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

/**
 * A technician. Status codes: 0 not certified, 1 under review, 2 certified, 3 rejected;
 * albumStatus 1 approved, -1 rejected.
 */
public class TechnicianBean implements Parcelable {

    private String id;
    private String name;
    private String nickname;
    private String mobile;
    private String avatar;
    private String merchantName;
    private String jobTitle;
    private String introduction;
    private String areaName;
    private String tag;
    /**
     * Starts as an empty list so a fresh bean can be appended to, but setAlbumList and
     * unparcelling can both leave it null.
     */
    private List<String> albumList = new ArrayList<>();
    private int albumStatus;
    private double realPercent;
    private int realnameStatus;
    private int workingCardStatus;
    private int healthCardStatus;
    private String healthCard;
    private String workingCard;
    private String photo;
    private String idcard1;
    private String idcard2;
    private boolean popular;

    /**
     * Leaves strings null, numbers 0, popular false and albumList empty until the setters fill
     * them.
     */
    public TechnicianBean() {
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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this bean.
     */
    public List<String> getAlbumList() {
        return albumList;
    }

    /**
     * Keeps the caller's list by reference rather than copying it; null is accepted and then
     * getAlbumList returns null.
     */
    public void setAlbumList(List<String> albumList) {
        this.albumList = albumList;
    }

    public int getAlbumStatus() {
        return albumStatus;
    }

    public void setAlbumStatus(int albumStatus) {
        this.albumStatus = albumStatus;
    }

    public double getRealPercent() {
        return realPercent;
    }

    public void setRealPercent(double realPercent) {
        this.realPercent = realPercent;
    }

    public int getRealnameStatus() {
        return realnameStatus;
    }

    public void setRealnameStatus(int realnameStatus) {
        this.realnameStatus = realnameStatus;
    }

    public int getWorkingCardStatus() {
        return workingCardStatus;
    }

    public void setWorkingCardStatus(int workingCardStatus) {
        this.workingCardStatus = workingCardStatus;
    }

    public int getHealthCardStatus() {
        return healthCardStatus;
    }

    public void setHealthCardStatus(int healthCardStatus) {
        this.healthCardStatus = healthCardStatus;
    }

    public String getHealthCard() {
        return healthCard;
    }

    public void setHealthCard(String healthCard) {
        this.healthCard = healthCard;
    }

    public String getWorkingCard() {
        return workingCard;
    }

    public void setWorkingCard(String workingCard) {
        this.workingCard = workingCard;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getIdcard1() {
        return idcard1;
    }

    public void setIdcard1(String idcard1) {
        this.idcard1 = idcard1;
    }

    public String getIdcard2() {
        return idcard2;
    }

    public void setIdcard2(String idcard2) {
        this.idcard2 = idcard2;
    }

    public boolean isPopular() {
        return popular;
    }

    public void setPopular(boolean popular) {
        this.popular = popular;
    }

    /**
     * Rebuilds a bean from a Parcel written by writeToParcel. Each read must match the type and
     * position of the corresponding write, because a Parcel carries no field names and one shifted
     * read misaligns every later field.
     */
    protected TechnicianBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        nickname = in.readString();
        mobile = in.readString();
        avatar = in.readString();
        merchantName = in.readString();
        jobTitle = in.readString();
        introduction = in.readString();
        areaName = in.readString();
        tag = in.readString();
        // createStringArrayList returns null when a null list was written, replacing the
        // empty-list default.
        albumList = in.createStringArrayList();
        albumStatus = in.readInt();
        realPercent = in.readDouble();
        realnameStatus = in.readInt();
        workingCardStatus = in.readInt();
        healthCardStatus = in.readInt();
        healthCard = in.readString();
        workingCard = in.readString();
        photo = in.readString();
        idcard1 = in.readString();
        idcard2 = in.readString();
        // The flag travels as one byte; any nonzero byte reads back as true, mirroring the 1 or 0
        // written below.
        popular = in.readByte() != 0;
    }

    /**
     * Writes the fields in the same order the Parcel constructor reads them, so a new field has to
     * go in at the same position in both; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(nickname);
        dest.writeString(mobile);
        dest.writeString(avatar);
        dest.writeString(merchantName);
        dest.writeString(jobTitle);
        dest.writeString(introduction);
        dest.writeString(areaName);
        dest.writeString(tag);
        dest.writeStringList(albumList);
        dest.writeInt(albumStatus);
        dest.writeDouble(realPercent);
        dest.writeInt(realnameStatus);
        dest.writeInt(workingCardStatus);
        dest.writeInt(healthCardStatus);
        dest.writeString(healthCard);
        dest.writeString(workingCard);
        dest.writeString(photo);
        dest.writeString(idcard1);
        dest.writeString(idcard2);
        dest.writeByte((byte) (popular ? 1 : 0));
    }

    /**
     * Returns 0 because no field is a file descriptor, the only special content this value
     * reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static final field by the name CREATOR to unparcel the class,
     * for example when reading the Intent extra, so renaming or removing it breaks that.
     */
    public static final Creator<TechnicianBean> CREATOR = new Creator<TechnicianBean>() {
        @Override
        public TechnicianBean createFromParcel(Parcel in) {
            return new TechnicianBean(in);
        }

        // Sizes an array for typed-array reads from a Parcel; its slots start null.
        @Override
        public TechnicianBean[] newArray(int size) {
            return new TechnicianBean[size];
        }
    };
}
