/*
 * Matches the weather reply's JSON realtime.weather.info and temperature, both strings; the test
 * reply gives 晴 and 8, and MainActivity writes it back to JSON with Gson for the cache.
 */
package com.example.remoteapp.data;

public class Weather {
    private Realtime realtime;

    public Realtime getRealtime() {
        return realtime;
    }

    public static class Realtime {
        private Info weather;

        public Info getWeather() {
            return weather;
        }
    }

    public static class Info {
        private String info;
        private String temperature;

        public String getInfo() {
            return info;
        }

        public String getTemperature() {
            return temperature;
        }
    }
}
