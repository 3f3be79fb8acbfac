/*
 * Home screen that lists saved remotes from DBHelp and shows one city's weather. doConfirm shows
 * the cached weather at once, then asks httpResult for fresh data; it caches and shows the reply,
 * or shows the cache again on error. It runs from the OK button once the typed city yields a code.
 * It also runs from the ExitEditorDialog listener, which MainActivityTest shows firing when the
 * first-start notice is confirmed and on each later start.
 */
package com.example.remoteapp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.remoteapp.R;
import com.example.remoteapp.adapter.HomeAdapter;
import com.example.remoteapp.data.DBHelp;
import com.example.remoteapp.data.Weather;
import com.example.remoteapp.http.SharedPreferencesUtils;
import com.example.remoteapp.http.httpResult;
import com.example.remoteapp.utils.ExitEditorDialog;
import com.example.remoteapp.utils.UNewsActivity;
import com.google.gson.Gson;

public class MainActivity extends BaseActivity implements ExitEditorDialog.ClickListener {
    HomeAdapter homeAdapter;
    EditText et_city;
    TextView tv_weather;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        homeAdapter = new HomeAdapter(this);
        ((ListView) findViewById(R.id.lv_home)).setAdapter(homeAdapter);
        et_city = findViewById(R.id.et_city);
        tv_weather = findViewById(R.id.tv_weather);

        findViewById(R.id.tv_news).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UNewsActivity.startThis(MainActivity.this);
            }
        });

        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setCode returns the stored code for a known city name, or an empty string for an
                // unknown one such as 纽约, which ends here with a toast and no request.
                if (TextUtils.isEmpty(SharedPreferencesUtils.setCode(et_city.getText().toString()))) {
                    Toast.makeText(MainActivity.this, R.string.no_city, Toast.LENGTH_SHORT).show();
                } else {
                    doConfirm();
                }
            }
        });

        ((ExitEditorDialog) findViewById(R.id.dialog)).setListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded on every resume, not just at create, so rows saved while this
        // screen was paused show on return.
        homeAdapter.setAllData(DBHelp.findAllData());
    }

    @Override
    public void doConfirm() {
        // getJson gives null when nothing is cached, and showWeather ignores null.
        showWeather(SharedPreferencesUtils.getJson());
        httpResult.getData(SharedPreferencesUtils.getCode(), new httpResult.RESULT() {
            @Override
            public void onSucceed(Weather result) {
                SharedPreferencesUtils.setJson(new Gson().toJson(result));
                showWeather(result);
            }

            @Override
            public void onError() {
                showWeather(SharedPreferencesUtils.getJson());
            }
        });
    }

    private void showWeather(final Weather weather) {
        if (weather == null) {
            return;
        }
        // Callbacks from httpResult can arrive off the main thread, so the view is set through
        // runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Weather.Info info = weather.getRealtime().getWeather();
                // For the test reply, info 晴 and temperature 8 give 晴 8℃.
                tv_weather.setText(info.getInfo() + " " + info.getTemperature() + "℃");
            }
        });
    }
}
