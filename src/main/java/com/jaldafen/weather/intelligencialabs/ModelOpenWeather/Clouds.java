/*
 * Cloud value of a slot; Gson sets the private field, which only getAll reads.
 */
package com.jaldafen.weather.intelligencialabs.ModelOpenWeather;

public class Clouds {
    private double all;

    public double getAll() {
        return all;
    }
}
