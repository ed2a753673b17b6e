/*
 * Runs the app under Robolectric against a local WeatherStandIn server and walks its day pages.
 * launch brings the launcher activity up, idleUntil pumps the main looper, and page uses it to
 * wait until a pager page has a view. start opens the server before launching and stops it in
 * finally, so the server is up for the whole run. All helpers share one Robolectric application
 * and its main looper.
 */
package com.jaldafen.weather.intelligencialabs;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import weatherstandin.WeatherStandIn;

/**
 * The app's start, run by `mvn test -Dtest=StartApp` and left out of the plain test run: does
 * Android's part (the weather stand-in, a last known location, Picasso's provider), launches the
 * manifest's launcher activity and prints each day page. The tests start the app through it too.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Only the URL's port is used, and the server binds loopback. A URL with no explicit port
     * gives -1, which the socket address rejects.
     */
    static HttpServer startStandIn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        return WeatherStandIn.start(Uri.parse(context.getString(R.string.open_weather_url)).getPort());
    }

    /**
     * When lat is non-null, lon must be too, since both are unboxed. A null lat sets no last known
     * location.
     */
    static ActivityController<? extends Activity> launch(Double lat, Double lon) throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        if (lat != null) {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(lat);
            location.setLongitude(lon);
            LocationManager locationManager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
            shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        }
        Robolectric.setupContentProvider(PicassoProvider.class);
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        // Takes the manifest's launcher from the launch intent. A package without one gives a null
        // intent, and this line throws.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup();
    }

    /** Lets the main looper run, in steps, until done or about ten seconds have passed. */
    static void idleUntil(Callable<Boolean> done) throws Exception {
        // At most 40 rounds of 250 ms looper time, 10 s in all. A condition that never holds just
        // returns after round 40 without failing.
        for (int i = 0; i < 40 && !done.call(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        }
    }

    /** The day page at a position of the pager, once it is shown and filled. */
    static Fragment page(final MainActivity activity, int position) throws Exception {
        final ViewPager viewPager = activity.findViewById(R.id.viewPager);
        // Without an adapter, setCurrentItem returns early and no page would be made.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return viewPager.getAdapter() != null;
            }
        });
        viewPager.setCurrentItem(position, false);
        // FragmentPagerAdapter's page name when getItemId returns the position, e.g.
        // android:switcher:<pager id>:2 for position 2.
        final String tag = "android:switcher:" + R.id.viewPager + ":" + position;
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Fragment page = activity.getSupportFragmentManager().findFragmentByTag(tag);
                // A fragment can be found before its view exists, and print needs the view.
                return page != null && page.getView() != null;
            }
        });
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void print(View view) {
        String name = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        // A TextView or a chart with data ends the walk there. Other non-group views, including a
        // chart without data, print nothing.
        if (view instanceof TextView)
            System.out.println("  " + name + ": " + ((TextView) view).getText());
        else if (view instanceof LineChart && ((LineChart) view).getData() != null)
            System.out.println("  " + name + ": " + ((LineChart) view).getData().getDataSetByIndex(0).getEntryCount() + " entries");
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }

    @Test
    public void start() throws Exception {
        HttpServer server = startStandIn();
        try {
            // Coordinates come from -Dlat and -Dlon, defaulting to 51.51 and -0.13. A non-numeric
            // value throws before launch.
            MainActivity activity = (MainActivity) launch(Double.valueOf(System.getProperty("lat", "51.51")),
                    Double.valueOf(System.getProperty("lon", "-0.13"))).get();
            // Waits for the adapter before the loop reads getCount.
            page(activity, 0);
            ViewPager viewPager = activity.findViewById(R.id.viewPager);
            for (int i = 0; viewPager.getAdapter() != null && i < viewPager.getAdapter().getCount(); i++) {
                System.out.println("Day page " + (i + 1) + ":");
                print(page(activity, i).getView());
            }
        } finally {
            server.stop(0);
        }
    }
}
