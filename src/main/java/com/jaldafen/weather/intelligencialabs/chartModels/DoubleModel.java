/*
 * Holds one chart point: an integer timestamp paired with a double value, set in the constructor
 * and read through getters.
 */
package com.jaldafen.weather.intelligencialabs.chartModels;

public class DoubleModel {
    int timestamp;
    double data;

    public DoubleModel(int timestamp, double data) {
        this.timestamp = timestamp;
        this.data = data;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public double getData() {
        return data;
    }
}
