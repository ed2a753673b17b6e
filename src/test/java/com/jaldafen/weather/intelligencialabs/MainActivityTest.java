/*
 * Runs MainActivity under Robolectric through the StartApp helpers against a local forecast server
 * and checks what the user sees. That covers five day pages with tomorrow's header, a toast when
 * there is no location or the request fails, Fahrenheit after the setting is switched on in
 * SettingsActivity, a loaded background, and the ad toast. Tests that depend on asynchronous work
 * wait through StartApp.idleUntil until a condition holds, not for a fixed time.
 */
package com.jaldafen.weather.intelligencialabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceActivity;
import android.preference.SwitchPreference;
import android.support.v4.view.ViewPager;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldafen.weather.intelligencialabs.ModelOpenWeather.WeatherForecastResult;
import com.jaldafen.weather.intelligencialabs.ModelOpenWeather.myList;
import com.jaldafen.weather.intelligencialabs.RetrofitOpenWeather.IOpenWeatherApi;
import com.jaldafen.weather.intelligencialabs.RetrofitOpenWeather.RetrofitClient;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    Context context;
    HttpServer server;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Started before each test so that MainActivity's forecast request has a server to reach.
        server = StartApp.startStandIn();
    }

    @After
    public void tearDown() {
        // failedRequestShowsAMessage stops the server itself and sets the field to null, so the
        // server is not stopped twice.
        if (server != null)
            server.stop(0);
    }

    private String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private String latestToast() throws Exception {
        // The toast comes only after the location lookup or the request has finished, so the text
        // is polled until one exists.
        StartApp.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void startShowsTheDayPagesWithTomorrowsForecast() throws Exception {
        MainActivity activity = (MainActivity) StartApp.launch(51.51, -0.13).get();
        View page = StartApp.page(activity, 0).getView();
        // The test expects a page for each of days 2 to 6.
        assertEquals(5, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());

        // Fetches the same forecast again to work out the expected texts, which relies on the
        // server answering both requests alike.
        WeatherForecastResult sent = RetrofitClient.getInstance(context).create(IOpenWeatherApi.class)
                .getWeatherForecastByLatLng("51.51", "-0.13", context.getString(R.string.open_weather_key), "metric").blockingGet();
        // Picks tomorrow's slots by their local dd-MM-yyyy date, the same local calendar day that
        // showDays uses for day2.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        String date = DateFormat.format("dd-MM-yyyy", tomorrow).toString();
        List<myList> slots = new ArrayList<>();
        for (myList slot : sent.list)
            if (DateFormat.format("dd-MM-yyyy", slot.dt * 1000L).toString().equals(date))
                slots.add(slot);
        // The day-2 header is expected to show the day's fourth slot, which is 09:00 when the
        // slots start at 00:00.
        myList slot = slots.get(3);
        assertEquals(sent.city.name + ", " + sent.city.country, text(page, R.id.ftxt_city_name));
        assertEquals(date, text(page, R.id.ftxt_date_time));
        assertEquals(slot.weather.get(0).getDescription(), text(page, R.id.ftxt_description));
        // Only the temperature is rounded; humidity, pressure and wind keep the float's own text,
        // such as "60.0% " for a humidity of 60.
        assertEquals(Math.round(slot.main.getTemp()) + " °C", text(page, R.id.ftxt_temp));
        assertEquals(slot.main.getHumidity() + "% ", text(page, R.id.ftxt_humidity));
        assertEquals(slot.main.getPressure() + " hPa", text(page, R.id.ftxt_pressure));
        assertEquals(slot.wind.getSpeed() + " m/s ", text(page, R.id.ftxt_wind_information));
        // Once the data is shown, the panel is visible and the loading view is gone.
        assertEquals(View.VISIBLE, page.findViewById(R.id.fweather_panel).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.floading).getVisibility());
    }

    @Test
    public void noLocationShowsAMessage() throws Exception {
        StartApp.launch(null, null);
        assertEquals(context.getString(R.string.no_location), latestToast());
    }

    @Test
    public void failedRequestShowsAMessage() throws Exception {
        // With the server stopped the request fails, which brings up the no_forecast toast.
        server.stop(0);
        server = null;
        StartApp.launch(51.51, -0.13);
        assertEquals(context.getString(R.string.no_forecast), latestToast());
    }

    @Test
    public void fahrenheitSwitchedOnInSettingsShowsOnReturn() throws Exception {
        // Opens settings the way a user would, through the menu's only item and then the Intent it
        // started, with the main activity paused and stopped in the meantime.
        ActivityController<? extends Activity> controller = StartApp.launch(51.51, -0.13);
        MainActivity activity = (MainActivity) controller.get();
        View page = StartApp.page(activity, 0).getView();
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.getItem(0));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        controller.pause().stop();
        // Checking the "temp" switch saves true under that key in the default preferences.
        PreferenceActivity screen = Robolectric.buildActivity(SettingsActivity.class, settings).setup().get();
        ((SwitchPreference) screen.findPreference("temp")).setChecked(true);
        // The same page view, read again after restart and resume, must now end in " °F".
        controller.restart().resume();
        assertTrue(text(page, R.id.ftxt_temp).endsWith(" °F"));
    }

    @Test
    public void pageLoadsABackground() throws Exception {
        final ImageView mainBg = StartApp.page((MainActivity) StartApp.launch(51.51, -0.13).get(), 0).getView().findViewById(R.id.mainBg);
        // The background arrives asynchronously, so the test waits until the ImageView has a
        // drawable.
        StartApp.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return mainBg.getDrawable() != null;
            }
        });
        assertTrue(mainBg.getDrawable() != null);
    }

    @Test
    public void adButtonShowsTheAd() throws Exception {
        View page = StartApp.page((MainActivity) StartApp.launch(51.51, -0.13).get(), 0).getView();
        // The ad button is expected to show a toast of "Ad: " followed by the interstitial id
        // string resource.
        page.findViewById(R.id.adbtn).performClick();
        assertEquals("Ad: " + context.getString(R.string.admob_interstial_id), latestToast());
    }
}
