/*
 * Immutable pair of strings, both set once by the constructor and read back through getC and getN.
 */
package com.example.remoteapp.data;

public class CityInfo1 {
    private String c;
    private String n;

    public CityInfo1(String c, String n) {
        this.c = c;
        this.n = n;
    }

    public String getC() {
        return c;
    }

    public String getN() {
        return n;
    }
}
