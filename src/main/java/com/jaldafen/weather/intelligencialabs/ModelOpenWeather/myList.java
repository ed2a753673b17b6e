/*
 * One forecast slot: dt in Unix seconds, plus temperatures, conditions, clouds and wind.
 */
package com.jaldafen.weather.intelligencialabs.ModelOpenWeather;

import java.util.List;

public class myList {
    public int dt;
    public Main main;
    public List<Weather> weather;
    public Clouds clouds;
    public Wind wind;
}
