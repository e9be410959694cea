/*
 * Envelope for every Retrofit answer: code is compared with FailMsg.SUCCESS (200) and is 0 when
 * absent, and data is left untyped for callers to convert.
 */
package com.telsatra.motunhomesh.net.util;

/**
 * The server's envelope: {code, message, data}.
 */
public class BaseResponse {
    private int code;
    private String message;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
