/*
 * Builds one shared Retrofit client for world_weather_url on first use, with Gson for bodies and
 * the RxJava 2 adapter so that API methods can return RxJava types. The Context is read only on
 * that first call; later calls return the same instance.
 */
package com.jaldafen.weather.intelligencialabs.Retrofit;

import android.content.Context;

import com.jaldafen.weather.intelligencialabs.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static Retrofit instance;

    public static Retrofit getInstance(Context context) {
        if (instance == null)
            instance = new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.world_weather_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        return instance;
    }
}
