/*
 * Holds one chart point: an integer timestamp paired with a float value, set in the constructor
 * and read through getters.
 */
package com.jaldafen.weather.intelligencialabs.chartModels;

public class FloatModel {
    int timestamp;
    float data;

    public FloatModel(int timestamp, float data) {
        this.timestamp = timestamp;
        this.data = data;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public float getData() {
        return data;
    }
}
