/*
 * Holds a category id and display value with a list of sub-categories, each itself an id/value
 * pair. The list starts empty, so a category without sub-categories still returns a non-null list
 * unless setList stores null.
 */
package com.telsatra.motunhomesh.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A project category (DICT_LIST_URL) with its sub-categories.
 */
public class DictType {

    private String id;
    private String value;
    /**
     * getList hands back this same list object, so a caller's edits show up in the category.
     */
    private List<ListBean> list = new ArrayList<>();

    public DictType() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A sub-category.
     */
    public static class ListBean {

        private String id;
        private String value;

        public ListBean() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
