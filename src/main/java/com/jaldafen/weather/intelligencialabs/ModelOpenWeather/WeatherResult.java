/*
 * Current-weather reply: place name, time in seconds, and the same condition parts as a forecast
 * slot.
 */
package com.jaldafen.weather.intelligencialabs.ModelOpenWeather;

import java.util.List;

public class WeatherResult {
    public String name;
    public int dt;
    public Main main;
    public List<Weather> weather;
    public Clouds clouds;
    public Wind wind;
}
