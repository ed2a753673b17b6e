/*
 * One hourly entry with every value as a string; callers parse the numbers themselves, as ApiTest
 * does with Float.valueOf.
 */
package com.jaldafen.weather.intelligencialabs.ModelWorldWeather;

public class Hourly {
    public String time, humidity, pressure, uvIndex, precipMM;
}
