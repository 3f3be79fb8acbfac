/*
 * Read-only city code and name; nothing in this code sets either field.
 */
package com.example.remoteapp.data;

public class CityInfo {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
