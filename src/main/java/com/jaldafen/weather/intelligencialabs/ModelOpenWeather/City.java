/*
 * Place name and country of a forecast reply; Gson fills the public fields.
 */
package com.jaldafen.weather.intelligencialabs.ModelOpenWeather;

public class City {
    public String name, country;
}
