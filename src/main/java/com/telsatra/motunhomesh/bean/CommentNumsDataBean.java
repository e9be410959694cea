/*
 * Holds four integer evaluation counts that each default to 0 until set; the bean does not relate
 * them to one another and stores each one as given.
 */
package com.telsatra.motunhomesh.bean;

/**
 * Evaluation counts: all, with text, positive, negative.
 */
public class CommentNumsDataBean {

    private int total;
    /**
     * A count, not text, even though CommentContentBean uses the same name for the evaluation's
     * text.
     */
    private int content;
    private int positive;
    private int negative;

    public CommentNumsDataBean() {
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getContent() {
        return content;
    }

    public void setContent(int content) {
        this.content = content;
    }

    public int getPositive() {
        return positive;
    }

    public void setPositive(int positive) {
        this.positive = positive;
    }

    public int getNegative() {
        return negative;
    }

    public void setNegative(int negative) {
        this.negative = negative;
    }
}
