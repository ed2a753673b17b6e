/*
 * One date of a tide reply, with the date as a string and its tides.
 */
package com.jaldafen.weather.intelligencialabs.ModelTidalData;

import java.util.List;

public class Weather {
    public String date;
    public List<Tide> tides;
}
