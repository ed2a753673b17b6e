/*
 * Finds the device's last known location, asks the forecast service for the forecast there, and
 * shows one page per calendar day from tomorrow on. The location is read only once the
 * fine-location permission is granted, either at once in onCreate or later in
 * onRequestPermissionsResult; a refused permission, a missing location and a failed request each
 * end in a toast. The reply is kept in static fields: the whole result, and its slots split into
 * five per-day lists. These lists are filled before the ViewPager gets an adapter that creates
 * FragmentdayForecast pages for the non-empty days.
 */
package com.jaldafen.weather.intelligencialabs;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.jaldafen.weather.intelligencialabs.Fragments.FragmentdayForecast;
import com.jaldafen.weather.intelligencialabs.ModelOpenWeather.WeatherForecastResult;
import com.jaldafen.weather.intelligencialabs.ModelOpenWeather.myList;
import com.jaldafen.weather.intelligencialabs.RetrofitOpenWeather.IOpenWeatherApi;
import com.jaldafen.weather.intelligencialabs.RetrofitOpenWeather.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class MainActivity extends FragmentActivity {

    /**
     * The forecast's 3-hour slots by calendar day: day2 is tomorrow, day6 the partial last day.
     */
    public static ArrayList<myList> day2 = new ArrayList<>(), day3 = new ArrayList<>(), day4 = new ArrayList<>(),
            day5 = new ArrayList<>(), day6 = new ArrayList<>();
    /**
     * Set to the whole reply before showDays runs, so it is in place by the time any page is
     * created.
     */
    public static WeatherForecastResult weatherForecastResult1;
    /**
     * Holds the forecast request's subscription so that onDestroy can dispose of it.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    IOpenWeatherApi mService;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = findViewById(R.id.viewPager);
        // The RetrofitOpenWeather client is built once per process and reused after that.
        mService = RetrofitClient.getInstance(this).create(IOpenWeatherApi.class);
        // The request code 1 is not checked later; getLocation runs only once the permission is
        // known to be granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        else
            getLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, which the system gives when the request is interrupted, is
        // treated as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            getLocation();
        else
            Toast.makeText(this, R.string.no_location, Toast.LENGTH_SHORT).show();
    }

    /**
     * Both callers reach this only with the permission granted.
     */
    @SuppressWarnings("MissingPermission")
    private void getLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location location = null;
        // getProviders(true) lists only enabled providers; the null check keeps the first provider
        // that has a last known location and skips the calls for the rest. No fresh fix is
        // requested, so a device with no cached location gets the toast.
        for (String provider : locationManager.getProviders(true)) {
            if (location == null)
                location = locationManager.getLastKnownLocation(provider);
        }
        if (location == null)
            Toast.makeText(this, R.string.no_location, Toast.LENGTH_SHORT).show();
        else
            getWeatherForecastInformation(location);
    }

    private void getWeatherForecastInformation(Location location) {
        // Coordinates go as decimal strings with "metric" units; the request runs on an io thread
        // and both callbacks run on the main thread, where views and toasts may be touched.
        compositeDisposable.add(mService.getWeatherForecastByLatLng(String.valueOf(location.getLatitude()),
                String.valueOf(location.getLongitude()), getString(R.string.open_weather_key), "metric")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WeatherForecastResult>() {
                    @Override
                    public void accept(WeatherForecastResult weatherForecastResult) {
                        weatherForecastResult1 = weatherForecastResult;
                        showDays(weatherForecastResult.list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Any failure, whether a network error or an HTTP error status, lands
                        // here, and no pages are created.
                        Toast.makeText(MainActivity.this, R.string.no_forecast, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Puts each slot in the list of its calendar day, counted from today, and gives every day from
     * 2 to 6 that has slots a page.
     */
    private void showDays(List<myList> slots) {
        // The lists are cleared on each reply so a second reply replaces the slots instead of
        // adding to them.
        List<ArrayList<myList>> days = Arrays.asList(day2, day3, day4, day5, day6);
        for (ArrayList<myList> day : days)
            day.clear();
        for (myList slot : slots) {
            // Both calendars use the default time zone, so days break at local midnight; dt is in
            // seconds, hence the * 1000L.
            Calendar slotDay = Calendar.getInstance();
            slotDay.setTimeInMillis(slot.dt * 1000L);
            Calendar day = Calendar.getInstance();
            // day starts at now and gains one day per pass, so pass i compares against today + i +
            // 1 and list i holds day i + 2. Comparing YEAR together with DAY_OF_YEAR keeps a year
            // change right: on Dec 31, pass 0 is Jan 1 of the next year. Slots from today, or
            // later than today + 5, match no pass and are dropped.
            for (int i = 0; i < days.size(); i++) {
                day.add(Calendar.DAY_OF_YEAR, 1);
                if (day.get(Calendar.YEAR) == slotDay.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == slotDay.get(Calendar.DAY_OF_YEAR))
                    days.get(i).add(slot);
            }
        }
        // Page numbers of the non-empty days. With 40 slots starting at 15:00 today, today keeps 3
        // slots, days 2 to 5 get 8 each, and day 6 gets the last 5, giving pages 2 to 6.
        final List<Integer> pages = new ArrayList<>();
        for (int i = 0; i < days.size(); i++) {
            if (!days.get(i).isEmpty())
                pages.add(i + 2);
        }
        // The adapter is replaced on every reply; position p shows day pages.get(p), so position 0
        // is tomorrow whenever day 2 has slots.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return new FragmentdayForecast(pages.get(position));
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This is the only item, so onOptionsItemSelected opens settings for any item without
        // checking which one it is.
        menu.add(R.string.settings);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        startActivity(new Intent(this, SettingsActivity.class));
        return true;
    }

    @Override
    protected void onDestroy() {
        // Disposing of the pending request here keeps its callbacks from touching this activity's
        // views after it is gone.
        compositeDisposable.clear();
        super.onDestroy();
    }
}
