/*
 * One tide event with its time, height and type, all as strings; ApiTest expects a type of HIGH or
 * LOW.
 */
package com.jaldafen.weather.intelligencialabs.ModelTidalData;

public class TideData {
    public String tideTime, tideHeight_mt, tide_type;
}
