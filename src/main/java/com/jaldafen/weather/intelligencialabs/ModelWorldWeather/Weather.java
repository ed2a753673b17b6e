/*
 * One date of an hourly weather reply, with the date as a string and its list of hourly entries.
 */
package com.jaldafen.weather.intelligencialabs.ModelWorldWeather;

import java.util.List;

public class Weather {
    public String date;
    public List<Hourly> hourly;
}
