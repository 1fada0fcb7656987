/*
 * Maps a weather response: data wraps an int status, a message and an observe block whose degree,
 * weather and humidity values are strings.
 */
package com.telneria.gwyc.sdk.entity;

public class WeatherDataV2 {

    public WeatherInfo data;

    public static class WeatherInfo {

        public Info observe;
        public int status;
        public String message;

        public static class Info {
            public String degree;
            public String weather;
            public String humidity;
        }
    }
}
