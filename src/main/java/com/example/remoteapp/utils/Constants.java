/*
 * Holds three public string constants named for an app ID, a service number and a position ID.
 */
package com.example.remoteapp.utils;

public class Constants {
    public static final String APPID= "YOUR_APP_ID";
    public static final String SERVICE_NUMBER = "YOUR_SERVICE_NUMBER";
    public static final String POSITIONID="YOUR_POSITION_ID";
}
