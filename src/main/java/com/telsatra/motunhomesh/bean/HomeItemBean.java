package com.telsatra.motunhomesh.bean;

/**
 * Row of the home list; the adapter reads nothing from it.
 */
public class HomeItemBean {

    public HomeItemBean() {
    }
}
