/*
 * Wind speed of a slot; Gson sets the private field, which getSpeed returns.
 */
package com.jaldafen.weather.intelligencialabs.ModelOpenWeather;

public class Wind {
    private float speed;

    public float getSpeed() {
        return speed;
    }
}
