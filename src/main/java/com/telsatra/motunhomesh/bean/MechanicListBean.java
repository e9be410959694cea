/*
 * Holds a technician's id, name, nickname and avatar as strings, and is Parcelable so it can
 * travel inside ShopDetailsBean's parcel. writeToParcel and the parcel constructor use the same
 * field order: id, name, nickname, avatar. A field added to one must go in the same position in
 * the other, or every later string is read into the wrong field.
 */
package com.telsatra.motunhomesh.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A technician of a shop (MECHANICLIST, ShopDetailsBean.mechanicList).
 */
public class MechanicListBean implements Parcelable {

    private String id;
    private String name;
    private String nickname;
    private String avatar;

    public MechanicListBean() {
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    protected MechanicListBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        nickname = in.readString();
        avatar = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(nickname);
        dest.writeString(avatar);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * ShopDetailsBean passes this CREATOR to createTypedArrayList, which rebuilds its technician
     * list one entry at a time.
     */
    public static final Creator<MechanicListBean> CREATOR = new Creator<MechanicListBean>() {
        @Override
        public MechanicListBean createFromParcel(Parcel in) {
            return new MechanicListBean(in);
        }

        @Override
        public MechanicListBean[] newArray(int size) {
            return new MechanicListBean[size];
        }
    };
}
