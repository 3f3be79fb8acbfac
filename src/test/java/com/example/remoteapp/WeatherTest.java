/*
 * Tests SharedPreferencesUtils' city code and weather cache, and httpResult.getData against a
 * MockWebServer. reset is shared with MainActivityTest. fetch turns getData's callback into a
 * future so a test can wait for it with a timeout.
 */
package com.example.remoteapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.example.remoteapp.data.Weather;
import com.example.remoteapp.http.SharedPreferencesUtils;
import com.example.remoteapp.http.httpResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    /**
     * The smallest reply that showWeather reads; MainActivityTest expects it shown as 晴 8℃.
     */
    static final String REPLY = "{\"realtime\": {\"weather\": {\"info\": \"晴\", \"temperature\": \"8\"}}}";
    MockWebServer server = new MockWebServer();

    /** Points the app at the test's weather service and forgets the preferences of an earlier test's app. */
    static void reset(MockWebServer server) throws Exception {
        // The URL ends in a slash, so getData's request for code 101010100 has the path
        // /v4/101010100.json.
        System.setProperty("weather.url", server.url("/v4/").toString());
        // Nulling both fields through reflection is what lets lastWeatherIsKept expect getJson to
        // return null.
        for (String name : new String[]{"mSingleton", "preferences"}) {
            java.lang.reflect.Field field = SharedPreferencesUtils.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    @Before
    public void setUp() throws Exception {
        reset(server);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void cityCodeIsKept() {
        assertEquals("101010100", SharedPreferencesUtils.setCode("北京"));
        assertEquals("101010100", SharedPreferencesUtils.getCode());
        // An unknown city name gives an empty string.
        assertEquals("", SharedPreferencesUtils.setCode("纽约"));
    }

    @Test
    public void getDataParsesReplyOrCallsOnError() throws Exception {
        // Each queued reply answers one fetch in order: valid JSON, a 404, then a body that is not
        // JSON.
        server.enqueue(new MockResponse().setBody(REPLY));
        server.enqueue(new MockResponse().setResponseCode(404));
        server.enqueue(new MockResponse().setBody("not json"));
        Weather weather = fetch("101010100").get(5, TimeUnit.SECONDS);
        assertEquals("/v4/101010100.json", server.takeRequest().getPath());
        assertEquals("晴", weather.getRealtime().getWeather().getInfo());
        assertEquals("8", weather.getRealtime().getWeather().getTemperature());
        // A 404 ends in onError, which fetch turns into null.
        assertNull(fetch("0").get(5, TimeUnit.SECONDS));
        // A body that fails to parse also ends in onError.
        assertNull(fetch("1").get(5, TimeUnit.SECONDS));
    }

    @Test
    public void lastWeatherIsKept() {
        assertNull(SharedPreferencesUtils.getJson());
        SharedPreferencesUtils.setJson(REPLY);
        // setJson takes the raw JSON string, and getJson parses it back into a Weather.
        assertEquals("8", SharedPreferencesUtils.getJson().getRealtime().getWeather().getTemperature());
    }

    /** Completes with the parsed reply, or with null when onError is called. */
    private CompletableFuture<Weather> fetch(String code) {
        // The future is completed from the callback, which may run on another thread; get with a
        // timeout keeps a missing callback from hanging the test.
        final CompletableFuture<Weather> future = new CompletableFuture<>();
        httpResult.getData(code, new httpResult.RESULT() {
            @Override
            public void onSucceed(Weather result) {
                future.complete(result);
            }

            @Override
            public void onError() {
                future.complete(null);
            }
        });
        return future;
    }
}
