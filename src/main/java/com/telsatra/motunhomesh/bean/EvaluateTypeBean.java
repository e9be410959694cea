/*
 * Keeps one filter tab's name, its count as text and whether the tab is selected; the
 * three-argument constructor sets all of them, and the empty one leaves select false and both
 * strings null.
 */
package com.telsatra.motunhomesh.bean;

/**
 * An evaluation filter tab: label with count, and whether it is selected.
 */
public class EvaluateTypeBean {

    private boolean select;
    private String name;
    /**
     * Text, so the count can be shown without any conversion.
     */
    private String nums;

    public EvaluateTypeBean() {
    }

    public EvaluateTypeBean(boolean select, String name, String nums) {
        this.select = select;
        this.name = name;
        this.nums = nums;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }
}
