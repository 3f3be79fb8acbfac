/*
 * A lazily created singleton over the "login" preferences file, exposing one boolean flag stored
 * under the key "isAd". The getter and the setter share the name isAD and differ only by
 * parameter.
 */
package com.example.remoteapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.remoteapp.activity.MyApplication;

public class SpUtil {
    private static SpUtil sInstance;

    private static final String DEFAULT_NAME ="login";
    private SharedPreferences spf=null;
    private SharedPreferences.Editor editor=null;
    private SpUtil() {//初始化
        spf = MyApplication.app.getSharedPreferences(DEFAULT_NAME, Context.MODE_PRIVATE);
        editor = spf.edit();
    }

    private String isAd="isAd";

    /**
     * 提供全局使用的单一Preferences实例
     */
    public static synchronized SpUtil getInstance() {
        // The synchronized method keeps two threads from each creating an instance.
        if (sInstance == null) {
            sInstance = new SpUtil();
        }
        return sInstance;
    }


    public boolean isAD() {

        // Reads false until the setter has stored a value.
        return spf.getBoolean(isAd,false);
    }

    public void isAD(boolean isInit) {
        // commit writes synchronously, and its boolean result is ignored.
        spf.edit().putBoolean(isAd, isInit).commit();
    }



}
