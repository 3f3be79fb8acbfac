/*
 * Fetches weather JSON over HTTP on a background thread and parses it into Weather. It also reads
 * the bundled city.json asset to map city names to codes. getData builds the URL from a base plus
 * the city code and reports through the RESULT callback from that worker thread. searchCode and
 * DBHelper both read the asset through getJson: searchCode parses it into CityInfo1 entries, while
 * DBHelper parses CityInfo entries and converts them to CityInfo1.
 */
package com.example.remoteapp.http;

import android.content.Context;
import android.content.res.AssetManager;

import com.example.remoteapp.data.CityInfo;
import com.example.remoteapp.data.CityInfo1;
import com.example.remoteapp.data.Weather;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class httpResult {
    /**
     * Instance field that the static methods here do not read.
     */
    public RESULT result;

    /**
     * Both callbacks run on the worker thread, not the UI thread, so callers must post any view
     * updates.
     */
    public static void getData(final String code, final RESULT result) {
        Thread subThread = new Thread( new Runnable() {
            @Override
            public void run() {
                try {
                    // When the weather.url system property is set, it replaces the default base.
                    // The code is appended with a ".json" suffix, so code "abc" gives base +
                    // "abc.json".
                    String url = System.getProperty("weather.url", "https://tqapi.mobile.360.cn//v4//") + code + ".json";
                    OkHttpClient client = new OkHttpClient();
                    //创建Request
                    Request request = new Request.Builder()
                            .url(url)
                            .build();
                    //创建Response
                    Response response = client.newCall(request).execute();
                    // Any non-2xx status closes the response and reports onError without reading a
                    // body.
                    if (response.isSuccessful()) {
                        String responseData = response.body().string();
                        Gson gson = new Gson();
                        // A parse failure here, or an exception thrown by onSucceed itself, is
                        // caught below and becomes an onError call.
                        result.onSucceed(gson.fromJson(responseData, new TypeToken<Weather>(){}.getType()));
                    } else {
                        response.close();
                        result.onError();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Network, parse and callback failures all end in a single onError.
                    result.onError();
                }
            }
        });
        subThread.start();
    }

    public static void DBHelper(Context context){
        String strJson = getJson("city.json",context);
        Gson gson = new Gson();
        List<CityInfo> cityList = gson.fromJson(strJson, new TypeToken<List<CityInfo>>(){}.getType());
        List<CityInfo1> cityInfo1s=new ArrayList<>();
        for(int i=0;i<cityList.size();i++){
            CityInfo cityInfo=cityList.get(i );
            CityInfo1 cityInfo1=new CityInfo1(cityInfo.getCode(), cityInfo.getName());
            cityInfo1s.add(cityInfo1);
        }
        gson.toJson(cityInfo1s);
    }

    public static String  searchCode(Context context,String city){
        String strJson = getJson("city.json",context);
        Gson gson = new Gson();
        List<CityInfo1> cityList = gson.fromJson(strJson, new TypeToken<List<CityInfo1>>(){}.getType());
        // A linear scan returns the code of the first exact, case-sensitive name match; with no
        // match the result is an empty string.
        for(int i=0;i<cityList.size();i++){
            if(city.equals(cityList.get(i).getN())  ){
                return cityList.get(i).getC();
            }
        }
        return "";
    }
    public interface RESULT {
        void onSucceed(Weather result);

        void onError();
    }
    /**
     * Reads an asset line by line into one string, dropping line breaks, which JSON parsing
     * tolerates. On IOException it returns whatever was read so far, possibly an empty string.
     */
    public static String getJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //获取assets资源管理器
            AssetManager assetManager = context.getAssets();
            //通过管理器打开文件并读取
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
