/*
 * Checks the two Retrofit APIs end to end against a local HTTP server started on the port of
 * open_weather_url, running under Robolectric so that string resources resolve. Each test sends
 * real requests through the shared clients, blocks for the answer, and checks the decoded model
 * objects. The tests cover the current reading, the forecast in both its Single and its Call form,
 * hourly weather, tides, and the error status that an empty key brings.
 */
package com.jaldafen.weather.intelligencialabs;

import android.content.Context;

import com.jaldafen.weather.intelligencialabs.ModelOpenWeather.WeatherForecastResult;
import com.jaldafen.weather.intelligencialabs.ModelOpenWeather.WeatherResult;
import com.jaldafen.weather.intelligencialabs.ModelTidalData.TideData;
import com.jaldafen.weather.intelligencialabs.ModelWorldWeather.Hourly;
import com.jaldafen.weather.intelligencialabs.ModelWorldWeather.RootObject;
import com.jaldafen.weather.intelligencialabs.Retrofit.RetrofitApi;
import com.jaldafen.weather.intelligencialabs.RetrofitOpenWeather.IOpenWeatherApi;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;

import retrofit2.HttpException;
import weatherstandin.WeatherStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    /**
     * The coordinates are passed as strings; the world weather calls join them as "51.51,-0.13".
     */
    static final String LAT = "51.51", LON = "-0.13";
    Context context;
    HttpServer server;
    IOpenWeatherApi openWeather;
    RetrofitApi worldWeather;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // A new server is started for each test and stopped in tearDown, so the port is free for
        // the next test.
        server = WeatherStandIn.start(URI.create(context.getString(R.string.open_weather_url)).getPort());
        // The two classes named RetrofitClient live in different packages, so both are written out
        // in full.
        openWeather = com.jaldafen.weather.intelligencialabs.RetrofitOpenWeather.RetrofitClient.getInstance(context).create(IOpenWeatherApi.class);
        worldWeather = com.jaldafen.weather.intelligencialabs.Retrofit.RetrofitClient.getInstance(context).create(RetrofitApi.class);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void currentWeather() {
        WeatherResult r = openWeather.getWeatherByLatLng(LAT, LON, context.getString(R.string.open_weather_key), "metric").blockingGet();
        // The expected name is the coordinates written with N and W, which shows that the
        // request's latitude and longitude reached the server.
        assertEquals("51.51N 0.13W", r.name);
        // Checks that numbers were decoded: nonzero humidity, a plausible pressure, and a low
        // below the high, which also fails if both fields stayed at their default 0.
        assertTrue(r.main.getHumidity() > 0 && r.main.getPressure() > 900 && r.main.getTemp_min() < r.main.getTemp_max());
        assertTrue(r.weather.get(0).getIcon().matches("\\d\\d[dn]"));
    }

    @Test
    public void forecastAsSingleAndAsCall() throws Exception {
        String key = context.getString(R.string.open_weather_key);
        checkForecast(openWeather.getWeatherForecastByLatLng(LAT, LON, key, "metric").blockingGet());
        // The Call form runs synchronously with execute(), and body() is the decoded reply, so
        // both forms must decode to the same shape.
        checkForecast(openWeather.getCallWeatherForecastByLatLng(LAT, LON, key, "metric").execute().body());
    }

    private void checkForecast(WeatherForecastResult r) {
        assertEquals("51.51N 0.13W", r.city.name);
        assertFalse(r.city.country.isEmpty());
        assertEquals(40, r.list.size());
        // The first slot lies in the future on a multiple of 10800 seconds, and each later slot
        // follows by exactly 10800, so the 40 slots cover 39 × 3 = 117 hours.
        assertTrue(r.list.get(0).dt > System.currentTimeMillis() / 1000 && r.list.get(0).dt % 10800 == 0);
        for (int i = 1; i < 40; i++)
            assertEquals(10800, r.list.get(i).dt - r.list.get(i - 1).dt);
        assertFalse(r.list.get(0).weather.get(0).getDescription().isEmpty());
    }

    @Test
    public void hourlyWeather() {
        RootObject r = worldWeather.getWeatherByLatLng(LAT + "," + LON, context.getString(R.string.world_weather_key), "json", "3", "yes").blockingGet();
        assertFalse(r.data.weather.isEmpty());
        // Eight entries with the fifth at "1200" fit entries three hours apart starting at "0": 0,
        // 300, 600, 900, 1200.
        assertEquals(8, r.data.weather.get(0).hourly.size());
        Hourly h = r.data.weather.get(0).hourly.get(4);
        assertEquals("1200", h.time);
        assertTrue(Float.valueOf(h.humidity) > 0 && Float.valueOf(h.pressure) > 900 && Float.valueOf(h.uvIndex) >= 0 && Float.valueOf(h.precipMM) >= 0);
    }

    @Test
    public void marineTides() {
        com.jaldafen.weather.intelligencialabs.ModelTidalData.RootObject r = worldWeather.getMarineByLatLng(LAT + "," + LON, context.getString(R.string.world_weather_key), "json", "3", "yes").blockingGet();
        TideData t = r.data.weather.get(0).tides.get(0).tide_data.get(0);
        // A tide time reads like "5:42 AM"; a height of exactly 0 is taken as a field that was not
        // parsed.
        assertTrue(t.tideTime.matches("\\d+:\\d\\d [AP]M") && (t.tide_type.equals("HIGH") || t.tide_type.equals("LOW")));
        assertTrue(Float.valueOf(t.tideHeight_mt) != 0);
    }

    @Test
    public void emptyKeyEndsInError() {
        // blockingGet rethrows the HttpException itself; if no error comes, fail() throws an
        // AssertionError, which this catch does not take. The two services answer an empty key
        // with different statuses, 401 and 403.
        try {
            openWeather.getWeatherByLatLng(LAT, LON, "", "metric").blockingGet();
            fail();
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
        try {
            worldWeather.getMarineByLatLng(LAT + "," + LON, "", "json", "3", "yes").blockingGet();
            fail();
        } catch (HttpException e) {
            assertEquals(403, e.code());
        }
    }
}
