package com.telsatra.motunhomesh.utils;

/**
 * Text checks. Callers trim first when blanks must fail.
 */
public class CheckUtils {

    /** True when the text is neither null nor empty. */
    public static boolean checkStringNoNull(String str) {
        return str != null && str.length() > 0;
    }
}
