/*
 * Mirrors an upload answer as a code, a message and a list of strings, and its toString serializes
 * the whole bean with Gson.
 */
package com.telsatra.motunhomesh.bean;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The whole body of an upload answer; toString() gives it back as JSON.
 */
public class FileBean {

    private int code;
    private String message;
    private List<String> data = new ArrayList<>();

    public FileBean() {
    }

    @Override
    public String toString() {
        // Builds a new Gson on each call; Gson leaves out null fields by default, so code 0,
        // message null and data ["a"] give {"code":0,"data":["a"]}.
        return new Gson().toJson(this);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
