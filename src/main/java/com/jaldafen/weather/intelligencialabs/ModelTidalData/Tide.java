/*
 * One tide block of a date, holding its list of tide events.
 */
package com.jaldafen.weather.intelligencialabs.ModelTidalData;

import java.util.List;

public class Tide {
    public List<TideData> tide_data;
}
