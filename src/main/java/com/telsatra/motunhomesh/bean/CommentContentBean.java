/*
 * Carries one evaluation as stored: ids of the evaluation and its order, the reviewer's mobile and
 * avatar, an integer star score, the text, a pictures string, a list of tag strings and the
 * creation date as text. Only tags is a collection, and it starts empty; the other object fields
 * start null.
 */
package com.telsatra.motunhomesh.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One evaluation row.
 */
public class CommentContentBean {

    private String id;
    private String orderId;
    private String userMobile;
    private String userAvatar;
    /**
     * An int, so a half-star score cannot be held; an unset star reads as 0.
     */
    private int star;
    private String content;
    private String pictures;
    /**
     * getTags returns this live list, so a caller that adds tags changes the row itself.
     */
    private List<String> tags = new ArrayList<>();
    private String createDate;

    public CommentContentBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPictures() {
        return pictures;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
