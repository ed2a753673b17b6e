/*
 * Body of an hourly weather reply, with one Weather entry per date.
 */
package com.jaldafen.weather.intelligencialabs.ModelWorldWeather;

import java.util.List;

public class Data {
    public List<Weather> weather;
}
