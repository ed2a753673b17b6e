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
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ChartsTest {
    private static final double[] TEMPS = {9.6, 11.2, 14.7, 18.4, 21.6, 19.3, 15.2, 12.1};

    private View showDay2(String setting) {
        app.getPrefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        if (setting != null)
            app.getPrefs.edit().putBoolean(setting, true).commit();
        StringBuilder json = new StringBuilder("{\"city\":{\"name\":\"Oslo\",\"country\":\"NO\"},\"list\":[");
        for (int i = 0; i < TEMPS.length; i++)
            json.append(i == 0 ? "" : ",").append("{\"dt\":").append(1700000000 + 10800 * i)
                    .append(",\"main\":{\"temp\":").append(TEMPS[i]).append(",\"temp_max\":").append(TEMPS[i])
                    .append(",\"pressure\":").append(1010 + i).append(",\"humidity\":").append(60 + i)
                    .append("},\"weather\":[{\"description\":\"clear sky\",\"icon\":\"01d\"}],\"clouds\":{\"all\":")
                    .append(10 * i).append("},\"wind\":{\"speed\":").append(2 + i).append("}}");
        MainActivity.weatherForecastResult1 = new Gson().fromJson(json + "]}", WeatherForecastResult.class);
        MainActivity.day2 = new ArrayList<>(MainActivity.weatherForecastResult1.list);
        Robolectric.setupContentProvider(PicassoProvider.class);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentdayForecast fragment = new FragmentdayForecast(2);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.getView();
    }

    private String touch(LineChart chart, int index) {
        float x = chart.getWidth() * index / 7f;
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        return ((TextView) chart.getMarker().findViewById(R.id.tvContent)).getText().toString();
    }

    @Test
    public void temperatureChartHoldsTheDaysTemperaturesRounded() {
        LineChart chart = showDay2(null).findViewById(R.id.tempchart);
        LineDataSet set = chart.getData().getDataSetByIndex(0);
        float[] expected = {10, 11, 15, 18, 22, 19, 15, 12};
        assertEquals(expected.length, set.getEntryCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(i, set.getEntryForIndex(i).getX(), 0);
            assertEquals(expected[i], set.getEntryForIndex(i).getY(), 0);
        }
    }

    @Test
    public void pressureChartHoldsSlotsZeroTwoFourAndSix() {
        LineChart chart = showDay2(null).findViewById(R.id.pressurechart);
        LineDataSet set = chart.getData().getDataSetByIndex(0);
        assertEquals(4, set.getEntryCount());
        for (int i = 0; i < 4; i++)
            assertEquals(1010 + 2 * i, set.getEntryForIndex(i).getY(), 0);
    }

    @Test
    public void hourLabelsAreTwelveHourByDefault() {
        XAxis axis = ((LineChart) showDay2(null).findViewById(R.id.tempchart)).getXAxis();
        assertEquals("3:PM", axis.getValueFormatter().getFormattedValue(5, axis));
    }

    @Test
    public void hourLabelsAreTwentyFourHourWithTimeSet() {
        XAxis axis = ((LineChart) showDay2("time").findViewById(R.id.tempchart)).getXAxis();
        assertEquals("15:00", axis.getValueFormatter().getFormattedValue(5, axis));
    }

    @Test
    public void touchingATemperatureShowsItInCelsius() {
        assertEquals("22 °C", touch((LineChart) showDay2(null).findViewById(R.id.tempchart), 4));
    }

    @Test
    public void touchingATemperatureShowsItInFahrenheitWithTempSet() {
        assertEquals("71 °F", touch((LineChart) showDay2("temp").findViewById(R.id.tempchart), 4));
    }
}
