/*
 * Text description and icon code of a condition; Gson sets both private fields.
 */
package com.jaldafen.weather.intelligencialabs.ModelOpenWeather;

public class Weather {
    private String description, icon;

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }
}
