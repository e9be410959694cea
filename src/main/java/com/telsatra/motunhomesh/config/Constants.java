package com.telsatra.motunhomesh.config;

public class Constants {
    /** Rows per page of a paged list; the next page starts at skip + SIZE. */
    public static final int SIZE = 10;
}
