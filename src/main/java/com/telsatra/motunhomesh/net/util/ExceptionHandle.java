/*
 * Gives BaseSubscriber a single error type by wrapping any Throwable as the cause of a
 * ResponeThrowable.
 */
package com.telsatra.motunhomesh.net.util;

/**
 * Maps any failure of a request to a ResponeThrowable.
 */
public class ExceptionHandle {

    public static ResponeThrowable handleException(Throwable e) {
        // An error that is already a ResponeThrowable is returned as is, so it is never wrapped
        // twice.
        if (e instanceof ResponeThrowable) {
            return (ResponeThrowable) e;
        }
        return new ResponeThrowable(e);
    }

    public static class ResponeThrowable extends Exception {
        public ResponeThrowable(Throwable cause) {
            super(cause);
        }
    }
}
