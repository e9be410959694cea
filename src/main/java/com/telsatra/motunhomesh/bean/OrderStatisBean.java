/*
 * Holds two shop rates as ready-made strings, which start null, so nothing here parses or formats
 * them as numbers.
 */
package com.telsatra.motunhomesh.bean;

/**
 * Shop statistics shown as text.
 */
public class OrderStatisBean {

    private String starRate;
    private String repurchaseRate;

    public OrderStatisBean() {
    }

    public String getStarRate() {
        return starRate;
    }

    public void setStarRate(String starRate) {
        this.starRate = starRate;
    }

    public String getRepurchaseRate() {
        return repurchaseRate;
    }

    public void setRepurchaseRate(String repurchaseRate) {
        this.repurchaseRate = repurchaseRate;
    }
}
