/*
 * Body of a tide reply: one Weather entry per date, each holding its tides.
 */
package com.jaldafen.weather.intelligencialabs.ModelTidalData;

import java.util.List;

public class Data {
    public List<Weather> weather;
}
