package com.telsatra.motunhomesh.bean;

/**
 * Answer of the verification check; its fields are not read anywhere.
 */
public class RenzhengSelectCheckBean {

    public RenzhengSelectCheckBean() {
    }
}
