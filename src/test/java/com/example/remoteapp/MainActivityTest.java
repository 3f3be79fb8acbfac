/*
 * Drives MainActivity in Robolectric, with weather requests pointed at a MockWebServer. Each test
 * starts the activity through its full lifecycle, clicks views, and checks the list, the
 * first-start notice, the started intents, the vibration or the weather text.
 */
package com.example.remoteapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.remoteapp.activity.AgreementActivity;
import com.example.remoteapp.activity.MainActivity;
import com.example.remoteapp.data.DBHelp;
import com.example.remoteapp.utils.UNewsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * A fresh server for each test; each queued reply answers one request in order, and requests
     * are checked through takeRequest or getRequestCount.
     */
    MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // Points the weather URL at this server and clears cached preferences left by an earlier
        // test.
        WeatherTest.reset(server);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private MainActivity start() {
        // setup runs create, start and resume, so onResume has already loaded the list.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void homeListShowsSavedRemotes() {
        DBHelp.save(false, null, "客厅", "电视", "{}", 1);
        DBHelp.save(false, null, "卧室", "空调", "{}", 2);
        ListView list = start().findViewById(R.id.lv_home);
        // Lets queued main-thread work run so the ListView lays out its rows before they are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getChildCount());
        assertRow(list.getChildAt(0), "电视", "客厅");
        assertRow(list.getChildAt(1), "空调", "卧室");
    }

    private void assertRow(View row, String title, String subtitle) {
        assertEquals(title, ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(subtitle, ((TextView) row.findViewById(R.id.tv_subtitle)).getText().toString());
    }

    @Test
    public void noticeShowsOnFirstStartAndConfirmsOnEveryStart() throws Exception {
        // Two 404s, one for each start's confirm; a 404 ends in onError, which shows nothing
        // because no weather was cached.
        server.enqueue(new MockResponse().setResponseCode(404));
        server.enqueue(new MockResponse().setResponseCode(404));
        MainActivity first = start();
        assertEquals(View.VISIBLE, first.findViewById(R.id.layouttt).getVisibility());
        // No request is sent until the notice is confirmed.
        assertEquals(0, server.getRequestCount());
        first.findViewById(R.id.tv_right).performClick();
        assertEquals(View.GONE, first.findViewById(R.id.layouttt).getVisibility());
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS) != null);

        // When the activity starts again in the same test, the notice stays hidden and the weather
        // request is sent without any click.
        MainActivity next = start();
        assertEquals(View.GONE, next.findViewById(R.id.layouttt).getVisibility());
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS) != null);
    }

    @Test
    public void linksOpenAgreement() {
        MainActivity activity = start();
        // Both the xieyi and yinsi views must open AgreementActivity.
        for (int link : new int[]{R.id.xieyi, R.id.yinsi}) {
            activity.findViewById(link).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(AgreementActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void newsButtonOpensNewsPage() {
        MainActivity activity = start();
        activity.findViewById(R.id.tv_news).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UNewsActivity.class.getName(), next.getComponent().getClassName());

        UNewsActivity news = Robolectric.buildActivity(UNewsActivity.class, next).setup().get();
        WebView webView = news.findViewById(R.id.mWebView);
        // The news page must load this exact address into its WebView.
        assertEquals("https://cpu.baidu.com/1022/eb44625e/i?pu=1&promotion_media_channel=27419",
                shadowOf(webView).getLastLoadedUrl());
        // tv_left closes the news page.
        news.findViewById(R.id.tv_left).performClick();
        assertTrue(news.isFinishing());
    }

    @Test
    public void clickVibrates() {
        MainActivity activity = start();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_weather).performClick();
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // The click tracker set up in BaseActivity must vibrate for 60 ms.
        assertEquals(60, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void cityShowsWeatherOrMessage() throws Exception {
        // The 404 answers the confirm after the notice, and the reply body answers the city
        // request.
        server.enqueue(new MockResponse().setResponseCode(404));
        server.enqueue(new MockResponse().setBody(WeatherTest.REPLY));
        MainActivity activity = start();
        activity.findViewById(R.id.tv_right).performClick();
        // Consumes the first request, so the next takeRequest returns the city's request.
        server.takeRequest(5, TimeUnit.SECONDS);

        EditText city = activity.findViewById(R.id.et_city);
        TextView weather = activity.findViewById(R.id.tv_weather);
        city.setText("北京");
        activity.findViewById(R.id.tv_ok).performClick();
        // 北京 maps to code 101010100, which becomes the path under the service URL.
        assertEquals("/v4/101010100.json", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        // The reply arrives off the main thread and showWeather posts to the main looper, so this
        // polls up to 100 times at 50 ms each, about five seconds, idling the looper each round.
        for (int i = 0; i < 100 && weather.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The text is info 晴, a space, temperature 8 and then ℃.
        assertEquals("晴 8℃", weather.getText().toString());

        city.setText("纽约");
        activity.findViewById(R.id.tv_ok).performClick();
        assertEquals(activity.getString(R.string.no_city), ShadowToast.getTextOfLatestToast());
        // An unknown city gives the no_city toast and sends nothing, so the count stays at the two
        // earlier requests.
        assertEquals(2, server.getRequestCount());
    }
}
