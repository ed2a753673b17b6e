/*
 * Temperature, low, high, pressure and humidity of a slot or of a current reading; Gson sets the
 * private fields by their JSON names, and the getters return them unchanged.
 */
package com.jaldafen.weather.intelligencialabs.ModelOpenWeather;

public class Main {
    private double temp, temp_min, temp_max;
    private float pressure, humidity;

    public double getTemp() {
        return temp;
    }

    public double getTemp_min() {
        return temp_min;
    }

    public double getTemp_max() {
        return temp_max;
    }

    public float getPressure() {
        return pressure;
    }

    public float getHumidity() {
        return humidity;
    }
}
