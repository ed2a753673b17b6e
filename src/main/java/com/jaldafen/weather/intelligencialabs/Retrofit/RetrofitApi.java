/*
 * Declares Retrofit GET endpoints; each sends its arguments as query parameters and returns a
 * Single that emits one parsed response or an error.
 */
package com.jaldafen.weather.intelligencialabs.Retrofit;

import com.jaldafen.weather.intelligencialabs.ModelTidalData.RootObject;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RetrofitApi {
    @GET("premium/v1/weather.ashx?")
    Single<com.jaldafen.weather.intelligencialabs.ModelWorldWeather.RootObject> getWeatherByLatLng(
            @Query("q") String loc, @Query("key") String key,
            @Query("format") String format, @Query("tp") String tp,
            @Query("includelocation") String includelocation);

    /**
     * Parses into the imported tidal-data RootObject, so the weather call above must name its own
     * RootObject by full package.
     */
    @GET("premium/v1/marine.ashx?")
    Single<RootObject> getMarineByLatLng(
            @Query("q") String loc, @Query("key") String key,
            @Query("format") String format, @Query("tp") String tp,
            @Query("tide") String tide);
}
