/*
 * Builds one FragmentdayForecast page from a hand-made forecast and checks its charts, axis
 * labels, touch markers and header texts. Each test goes through showDay, which writes the
 * settings and puts the forecast into MainActivity's static fields. Only after that does it add
 * the fragment to a bare activity, since the page takes its data from those fields.
 */
package com.jaldafen.weather.intelligencialabs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.jaldafen.weather.intelligencialabs.Application.app;
import com.jaldafen.weather.intelligencialabs.Fragments.FragmentdayForecast;
import com.jaldafen.weather.intelligencialabs.ModelOpenWeather.WeatherForecastResult;
import com.jaldafen.weather.intelligencialabs.ModelOpenWeather.myList;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DayPageTest {
    /**
     * Eight slot temperatures for a full day; they round to 10, 11, 15, 18, 22, 19, 15 and 12, and
     * 21.6 is the highest.
     */
    private static final double[] TEMPS = {9.6, 11.2, 14.7, 18.4, 21.6, 19.3, 15.2, 12.1};

    /** Shows the page of a day whose slots have these temperatures, lows 2 under and highs 1 over. */
    private View showDay(int day, double[] temps, String setting) {
        // Points app.getPrefs at the test application's preferences; a non-null setting names a
        // boolean key, such as "time", "temp" or "pressure", that is switched on before the page
        // is built.
        app.getPrefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        if (setting != null)
            app.getPrefs.edit().putBoolean(setting, true).commit();
        // Slot i has dt 1700000000 + 10800 × i, temp_min temps[i] − 2, temp_max temps[i] + 1,
        // pressure 1010 + i, humidity 60 + i, clouds 10 × i and wind 2 + i; slot 3, for example,
        // has pressure 1013 and wind 5.
        StringBuilder json = new StringBuilder("{\"city\":{\"name\":\"Oslo\",\"country\":\"NO\"},\"list\":[");
        for (int i = 0; i < temps.length; i++)
            json.append(i == 0 ? "" : ",").append("{\"dt\":").append(1700000000 + 10800 * i)
                    .append(",\"main\":{\"temp\":").append(temps[i]).append(",\"temp_min\":").append(temps[i] - 2)
                    .append(",\"temp_max\":").append(temps[i] + 1)
                    .append(",\"pressure\":").append(1010 + i).append(",\"humidity\":").append(60 + i)
                    .append("},\"weather\":[{\"description\":\"clear sky\",\"icon\":\"01d\"}],\"clouds\":{\"all\":")
                    .append(10 * i).append("},\"wind\":{\"speed\":").append(2 + i).append("}}");
        MainActivity.weatherForecastResult1 = new Gson().fromJson(json + "]}", WeatherForecastResult.class);
        ArrayList<myList> slots = new ArrayList<>(MainActivity.weatherForecastResult1.list);
        // All slots go to the one list for the requested day; days 2, 3 and 6 are the only ones
        // used, and any other value also lands in day6.
        if (day == 2)
            MainActivity.day2 = slots;
        else if (day == 3)
            MainActivity.day3 = slots;
        else
            MainActivity.day6 = slots;
        // Picasso takes its context from PicassoProvider, so the provider is set up before the
        // page is created.
        Robolectric.setupContentProvider(PicassoProvider.class);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentdayForecast fragment = new FragmentdayForecast(day);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs what the page posted to the main looper while it was created, before its views are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.getView();
    }

    private String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private String touch(LineChart chart, int index) {
        // Index i of the eight entries maps to i/7 of the chart width, so index 4 on a 700-pixel
        // chart is touched at x = 400; the marker's tvContent then holds that entry's text.
        float x = chart.getWidth() * index / 7f;
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        return ((TextView) chart.getMarker().findViewById(R.id.tvContent)).getText().toString();
    }

    @Test
    public void temperatureChartHoldsTheDaysTemperaturesRounded() {
        LineChart chart = showDay(2, TEMPS, null).findViewById(R.id.tempchart);
        LineDataSet set = chart.getData().getDataSetByIndex(0);
        // Each y is the slot's temperature rounded, and each x is the slot's index.
        float[] expected = {10, 11, 15, 18, 22, 19, 15, 12};
        assertEquals(expected.length, set.getEntryCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(i, set.getEntryForIndex(i).getX(), 0);
            assertEquals(expected[i], set.getEntryForIndex(i).getY(), 0);
        }
    }

    @Test
    public void pressureChartHoldsSlotsZeroTwoFourAndSix() {
        LineChart chart = showDay(2, TEMPS, null).findViewById(R.id.pressurechart);
        LineDataSet set = chart.getData().getDataSetByIndex(0);
        // Every other slot from the first: 1010, 1012, 1014 and 1016 hPa.
        assertEquals(4, set.getEntryCount());
        for (int i = 0; i < 4; i++)
            assertEquals(1010 + 2 * i, set.getEntryForIndex(i).getY(), 0);
    }

    @Test
    public void hourLabelsAreTwelveHourByDefault() {
        XAxis axis = ((LineChart) showDay(2, TEMPS, null).findViewById(R.id.tempchart)).getXAxis();
        // x value 5 is five 3-hour steps into the day, which is hour 15, and by default it is
        // written in 12-hour form.
        assertEquals("3:PM", axis.getValueFormatter().getFormattedValue(5, axis));
    }

    @Test
    public void hourLabelsAreTwentyFourHourWithTimeSet() {
        XAxis axis = ((LineChart) showDay(2, TEMPS, "time").findViewById(R.id.tempchart)).getXAxis();
        // With "time" switched on, the same value reads in 24-hour form.
        assertEquals("15:00", axis.getValueFormatter().getFormattedValue(5, axis));
    }

    @Test
    public void touchingATemperatureShowsItInCelsius() {
        // Index 4 holds 21.6, which the Celsius marker rounds to 22.
        assertEquals("22 °C", touch((LineChart) showDay(2, TEMPS, null).findViewById(R.id.tempchart), 4));
    }

    @Test
    public void touchingATemperatureShowsItInFahrenheitWithTempSet() {
        // 21.6 × 9 / 5 + 32 = 70.88, which rounds to 71.
        assertEquals("71 °F", touch((LineChart) showDay(2, TEMPS, "temp").findViewById(R.id.tempchart), 4));
    }

    @Test
    public void highAndLowComeFromTheDaysMaximaAndMinimaBelowZero() {
        View page = showDay(2, new double[]{-20.4, -18.8, -15.3, -11.6, -8.4, -10.7, -14.8, -17.9}, null);
        // The high is the largest temp_max, −8.4 + 1 = −7.4, rounded to −7; the low is the
        // smallest temp_min, −20.4 − 2 = −22.4, rounded to −22.
        assertEquals("-7 °C", text(page, R.id.ftxt_temp_high));
        assertEquals("-22 °C", text(page, R.id.ftxt_temp_low));
    }

    @Test
    public void daySixPageChartsItsFourSlots() {
        // A last day with only four slots: all four are charted, the pressure chart takes slots 0
        // and 2, and the header temperature is the first slot's 9.6 rounded to 10.
        View page = showDay(6, new double[]{9.6, 11.2, 14.7, 18.4}, null);
        assertEquals(4, ((LineChart) page.findViewById(R.id.tempchart)).getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(2, ((LineChart) page.findViewById(R.id.pressurechart)).getData().getDataSetByIndex(0).getEntryCount());
        assertEquals("10 °C", text(page, R.id.ftxt_temp));
    }

    @Test
    public void dayThreeHeaderShowsKilopascalWithPressureSet() {
        // The header's hPa value divided by 10 is shown as a whole number; with slot 3's 1013 hPa,
        // for instance, 101.3 kPa shows as 101.
        assertEquals("101 kPa", text(showDay(3, TEMPS, "pressure"), R.id.ftxt_pressure));
    }

    @Test
    public void getInstanceGivesAFragmentForTheDayAskedFor() {
        // getInstance(d) makes a page whose day field is d.
        assertEquals(3, FragmentdayForecast.getInstance(3).day);
        assertEquals(6, FragmentdayForecast.getInstance(6).day);
    }
}
