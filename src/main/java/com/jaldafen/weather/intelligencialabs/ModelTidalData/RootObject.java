/*
 * Top of a tide reply as Gson maps it; all of its content sits under data.
 */
package com.jaldafen.weather.intelligencialabs.ModelTidalData;

public class RootObject {
    public Data data;
}
