/*
 * Gathers one order's data for the details view: identifiers, a numeric status, a mobile and name,
 * the user's position, money amounts, the reserved date and time, and remarks. Four nested objects
 * hold the technician, the shop, the customer and the ordered project, and a list holds the
 * status-change log. The nested beans start null while the log starts as an empty list, so a
 * missing section reads as null but a missing log reads as empty. Status in the order and in each
 * log entry is a double, so fractional codes fit.
 */
package com.telsatra.motunhomesh.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Order details. status: 0,1,2,2.5,2.6,3,4,-2.
 */
public class OrderDetailsBean {

    private String id;
    private String no;
    /**
     * A double because 2.5 and 2.6 are among the codes; 2.6 has no exact binary form, but parsing
     * "2.6" and the literal 2.6 give the same double, so an equality test matches when both come
     * from the same decimal text.
     */
    private double status;
    private String mobile;
    private String name;
    private String userPosition;
    private String userPositionName;
    /**
     * Defaults to false until set, so an order reads as not blacklisted unless this is filled.
     */
    private boolean inBlacklist;
    /**
     * itemPrice, paidAmount and fare are doubles, so sums of them can carry binary rounding; for
     * example 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double itemPrice;
    /**
     * An int count; the bean does not tie it to itemPrice or paidAmount, so any total is worked
     * out by whoever reads the bean.
     */
    private int itemNumber;
    private double paidAmount;
    private double fare;
    /**
     * resvDate and resvTime are kept as two separate strings, and the bean neither parses nor
     * joins them.
     */
    private String resvDate;
    private String resvTime;
    private String remarks;
    /**
     * The four nested objects have no initializer, so each getter returns null until its setter
     * runs.
     */
    private MechanicBean mechanic;
    private MerchantBean merchant;
    private UserBean user;
    private MassageItemBean massageItem;
    /**
     * Starts empty; getOrderLogList returns this same list, so appending to it changes the order.
     */
    private List<OrderLogListBean> orderLogList = new ArrayList<>();

    public OrderDetailsBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public double getStatus() {
        return status;
    }

    public void setStatus(double status) {
        this.status = status;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserPosition() {
        return userPosition;
    }

    public void setUserPosition(String userPosition) {
        this.userPosition = userPosition;
    }

    public String getUserPositionName() {
        return userPositionName;
    }

    public void setUserPositionName(String userPositionName) {
        this.userPositionName = userPositionName;
    }

    public boolean isInBlacklist() {
        return inBlacklist;
    }

    public void setInBlacklist(boolean inBlacklist) {
        this.inBlacklist = inBlacklist;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public double getFare() {
        return fare;
    }

    public void setFare(double fare) {
        this.fare = fare;
    }

    public String getResvDate() {
        return resvDate;
    }

    public void setResvDate(String resvDate) {
        this.resvDate = resvDate;
    }

    public String getResvTime() {
        return resvTime;
    }

    public void setResvTime(String resvTime) {
        this.resvTime = resvTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public MechanicBean getMechanic() {
        return mechanic;
    }

    public void setMechanic(MechanicBean mechanic) {
        this.mechanic = mechanic;
    }

    public MerchantBean getMerchant() {
        return merchant;
    }

    public void setMerchant(MerchantBean merchant) {
        this.merchant = merchant;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public MassageItemBean getMassageItem() {
        return massageItem;
    }

    public void setMassageItem(MassageItemBean massageItem) {
        this.massageItem = massageItem;
    }

    public List<OrderLogListBean> getOrderLogList() {
        return orderLogList;
    }

    public void setOrderLogList(List<OrderLogListBean> orderLogList) {
        this.orderLogList = orderLogList;
    }

    /**
     * The technician serving the order.
     */
    public static class MechanicBean {

        /**
         * This technician type differs from MechanicListBean: it has a mobile but no name, and it
         * is not Parcelable.
         */
        private String id;
        private String mobile;
        private String avatar;
        private String nickname;

        public MechanicBean() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }

    /**
     * The shop.
     */
    public static class MerchantBean {

        /**
         * The shop is kept here with just its id, name and phone.
         */
        private String id;
        private String name;
        private String phone;

        public MerchantBean() {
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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    /**
     * The customer.
     */
    public static class UserBean {

        /**
         * The customer is kept here with just an id.
         */
        private String id;

        public UserBean() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * The ordered project.
     */
    public static class MassageItemBean {

        private String id;
        private String photo;
        private String name;
        /**
         * A string, like the length in ProjectBean, so no unit or number format is enforced.
         */
        private String length;

        public MassageItemBean() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLength() {
            return length;
        }

        public void setLength(String length) {
            this.length = length;
        }
    }

    /**
     * One status change of the order.
     */
    public static class OrderLogListBean {

        /**
         * Each log entry uses the same double status codes as the order, paired with its creation
         * date as text.
         */
        private double status;
        private String createDate;

        public OrderLogListBean() {
        }

        public double getStatus() {
            return status;
        }

        public void setStatus(double status) {
            this.status = status;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
