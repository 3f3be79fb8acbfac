/*
 * Stores a city code and a cached weather JSON string in the private "MyRemote" preferences file.
 * The singleton constructor assigns the static preferences field, so each static accessor first
 * calls getInstance while that field is still null. setCode resolves a city name to its code
 * through httpResult.searchCode before saving it. getJson turns the stored text back into a
 * Weather object.
 */
package com.example.remoteapp.http;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.example.remoteapp.activity.MyApplication;
import com.example.remoteapp.data.Weather;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class SharedPreferencesUtils {
    private static SharedPreferencesUtils mSingleton = null;
    /**
     * Static and set only by the constructor; every accessor needs it to be non-null.
     */
    private static SharedPreferences preferences;

    private SharedPreferencesUtils() {
        preferences = MyApplication.context.getSharedPreferences("MyRemote",
                Activity.MODE_PRIVATE);
    }

    public static SharedPreferencesUtils getInstance() {
        // Double-checked creation: the lock is taken only while no instance exists yet.
        if (mSingleton == null) {
            synchronized (SharedPreferencesUtils.class) {
                if (mSingleton == null) {
                    mSingleton = new SharedPreferencesUtils();
                }
            }
        }
        return mSingleton;
    }

    public static String setCode(String city){
        // An unknown city yields an empty code, which is stored and returned like any other value.
        String code=httpResult.searchCode(MyApplication.context,city);
        if (preferences == null){
            getInstance();
        }
        // apply writes to disk in the background, but getCode sees the new value at once.
        preferences.edit().putString("CODE",code).apply();
        return code;
    }

    public static String getCode(){
        if (preferences == null){
            getInstance();
        }
        return preferences.getString("CODE","");
    }
    public static void setJson(String json){
        if (preferences == null){
            getInstance();
        }
        preferences.edit().putString("JSON",json).apply();
    }
    public static Weather getJson(){
        if (preferences == null){
            getInstance();
        }
        String   json=preferences.getString("JSON","");
        // With nothing cached yet, this returns null rather than an empty Weather.
        if(TextUtils.isEmpty(json)){
            return null;
        }else{
            Gson gson = new Gson();
            return gson.fromJson(json, new TypeToken<Weather>(){}.getType());
        }
    }
}
