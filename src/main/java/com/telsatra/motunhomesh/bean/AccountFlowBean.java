/*
 * Keeps the account flow page's entries in one list that starts empty; each ListBean carries a
 * name, a date string and a signed double amount, read and replaced through plain getters and
 * setters.
 */
package com.telsatra.motunhomesh.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Account flow page (OFFICEBALANCELOG): ledger entries, newest first.
 */
public class AccountFlowBean {

    /**
     * Starts as an empty list, so a new bean reports no entries instead of null; getList returns
     * this same list, so a caller's edits change the bean.
     */
    private List<ListBean> list = new ArrayList<>();

    public AccountFlowBean() {
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One ledger entry; withdrawals have a negative amount.
     */
    public static class ListBean {

        private String name;
        private String date;
        private double amount;

        public ListBean() {
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }
    }
}
