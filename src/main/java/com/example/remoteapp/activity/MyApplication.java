/*
 * On process start, before any activity, fills the static context and app references and
 * initializes LitePal.
 */
package com.example.remoteapp.activity;

import android.app.Application;
import android.content.Context;

import org.litepal.LitePal;

public class MyApplication extends Application {
    public static Context context;
    public static MyApplication app;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        app = this;
        LitePal.initialize(this);
    }
}
