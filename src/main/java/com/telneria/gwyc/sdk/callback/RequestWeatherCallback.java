/*
 * Weather request listener: success gets the WeatherData, while failure carries no details.
 */
package com.telneria.gwyc.sdk.callback;

import com.telneria.gwyc.sdk.entity.bean.WeatherData;

public interface RequestWeatherCallback {
    public  void success(WeatherData weatherData);
    public  void failure();
}
