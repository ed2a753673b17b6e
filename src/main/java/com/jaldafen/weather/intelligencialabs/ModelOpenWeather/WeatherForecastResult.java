/*
 * Whole forecast reply as Gson maps it: the city and its list of forecast slots.
 */
package com.jaldafen.weather.intelligencialabs.ModelOpenWeather;

import java.util.List;

public class WeatherForecastResult {
    public City city;
    public List<myList> list;
}
