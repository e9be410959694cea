/*
 * Holds one service project: its own id and name, its category name and id, a description, photo
 * paths, price and length as text, a show flag, a list of part strings and a client-side check
 * flag. It is Parcelable, so a project can be handed between screens and nested in
 * ShopDetailsBean's parcel. The parcel constructor reads the fields back in exactly the order
 * writeToParcel writes them: eight strings, the show byte, the part list, then the check byte.
 */
package com.telsatra.motunhomesh.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

/**
 * A service project; photo is a comma list of paths, checkFlag is client-only.
 */
public class ProjectBean implements Parcelable {

    private String id;
    private String name;
    private String category;
    private String categoryId;
    private String desc;
    private String photo;
    /**
     * Text, not a number, so arithmetic needs parsing first; for example "88.00" through
     * Double.parseDouble gives 88.0.
     */
    private String price;
    private String length;
    private boolean show;
    /**
     * Starts empty, but comes back null from a parcel if null was written, because
     * writeStringList(null) and createStringArrayList map null to null.
     */
    private List<String> partList = new ArrayList<>();
    private boolean checkFlag;

    public ProjectBean() {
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

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public List<String> getPartList() {
        return partList;
    }

    public void setPartList(List<String> partList) {
        this.partList = partList;
    }

    public boolean isCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(boolean checkFlag) {
        this.checkFlag = checkFlag;
    }

    protected ProjectBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        category = in.readString();
        categoryId = in.readString();
        desc = in.readString();
        photo = in.readString();
        price = in.readString();
        length = in.readString();
        show = in.readByte() != 0;
        partList = in.createStringArrayList();
        // The check flag also travels through the parcel, so a selection made before the project
        // is passed survives on the receiving side.
        checkFlag = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(category);
        dest.writeString(categoryId);
        dest.writeString(desc);
        dest.writeString(photo);
        dest.writeString(price);
        dest.writeString(length);
        dest.writeByte(show ? (byte) 1 : (byte) 0);
        dest.writeStringList(partList);
        dest.writeByte(checkFlag ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * ShopDetailsBean hands this CREATOR to createTypedArrayList to rebuild its project list.
     */
    public static final Creator<ProjectBean> CREATOR = new Creator<ProjectBean>() {
        @Override
        public ProjectBean createFromParcel(Parcel in) {
            return new ProjectBean(in);
        }

        @Override
        public ProjectBean[] newArray(int size) {
            return new ProjectBean[size];
        }
    };
}
