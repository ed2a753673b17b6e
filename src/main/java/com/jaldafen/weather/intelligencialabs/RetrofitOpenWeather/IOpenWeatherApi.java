/*
 * Declares Retrofit GET endpoints for current weather and forecasts by latitude and longitude,
 * each passing an app id and a units value as query parameters.
 */
package com.jaldafen.weather.intelligencialabs.RetrofitOpenWeather;

import com.jaldafen.weather.intelligencialabs.ModelOpenWeather.WeatherForecastResult;
import com.jaldafen.weather.intelligencialabs.ModelOpenWeather.WeatherResult;

import io.reactivex.Single;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IOpenWeatherApi {
    @GET("data/2.5/weather?")
    Single<WeatherResult> getWeatherByLatLng(
            @Query("lat") String lat,
            @Query("lon") String lon,
            @Query("appid") String appid,
            @Query("units") String unit);

    @GET("data/2.5/forecast?")
    Single<WeatherForecastResult> getWeatherForecastByLatLng(
            @Query("lat") String lat,
            @Query("lon") String lon,
            @Query("appid") String appid,
            @Query("units") String unit);

    /**
     * Sends the same request as the forecast above but returns a Call, which the caller runs
     * itself with execute for a blocking result or enqueue for a callback.
     */
    @GET("data/2.5/forecast?")
    Call<WeatherForecastResult> getCallWeatherForecastByLatLng(
            @Query("lat") String lat,
            @Query("lon") String lon,
            @Query("appid") String appid,
            @Query("units") String unit);
}
