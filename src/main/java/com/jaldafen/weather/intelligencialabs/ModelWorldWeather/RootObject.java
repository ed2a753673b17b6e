/*
 * Top of an hourly weather reply as Gson maps it; all of its content sits under data.
 */
package com.jaldafen.weather.intelligencialabs.ModelWorldWeather;

public class RootObject {
    public Data data;
}
