/*
 * Keeps only an order's id, its number and a double status for a list row; the double lets
 * fractional codes such as 2.5 fit.
 */
package com.telsatra.motunhomesh.bean;

/**
 * An order row. status: 0,1,2,2.5,2.6,3,4,-2.
 */
public class OrderListBean {

    private String id;
    private String no;
    private double status;

    public OrderListBean() {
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
}
