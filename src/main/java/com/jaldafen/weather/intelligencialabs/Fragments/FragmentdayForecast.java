/*
 * Shows one forecast day as a screen of text fields and five line charts (temperature, humidity, a
 * cloud-based precipitation chart, pressure and wind), all built from a day list held statically
 * on MainActivity. When the view is created, arrangeData copies the selected day's entries into
 * parallel per-slot lists and configures every chart from them. Then setData fills the text fields
 * from one entry of that day and swaps the loading spinner for the weather panel. onResume repeats
 * the text and chart work so that the unit and clock preferences in app.getPrefs take effect,
 * converting temperature, wind and pressure into new lists rather than changing the stored ones. A
 * random background, an interstitial ad behind a button and a static cached instance per day
 * complete the screen.
 */
package com.jaldafen.weather.intelligencialabs.Fragments;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaldafen.weather.intelligencialabs.Application.app;
import com.jaldafen.weather.intelligencialabs.ChartMarkers.MyMarkerViewCelcius;
import com.jaldafen.weather.intelligencialabs.ChartMarkers.MyMarkerViewFarheniet;
import com.jaldafen.weather.intelligencialabs.ChartMarkers.MyMarkerViewPercentage;
import com.jaldafen.weather.intelligencialabs.ChartMarkers.MyMarkerViewPressure;
import com.jaldafen.weather.intelligencialabs.ChartMarkers.MyMarkerViewPressureKpa;
import com.jaldafen.weather.intelligencialabs.ChartMarkers.MyMarkerViewWindKilometer;
import com.jaldafen.weather.intelligencialabs.ChartMarkers.MyMarkerViewWindMeter;
import com.jaldafen.weather.intelligencialabs.MainActivity;
import com.jaldafen.weather.intelligencialabs.ModelOpenWeather.myList;
import com.jaldafen.weather.intelligencialabs.ModelWorldWeather.Hourly;
import com.jaldafen.weather.intelligencialabs.ModelWorldWeather.RootObject;
import com.jaldafen.weather.intelligencialabs.R;
import com.jaldafen.weather.intelligencialabs.Retrofit.RetrofitApi;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Keeps all of its state in fields: view references bound in onCreateView, per-slot lists filled
 * by arrangeData, and chart settings driven by preferences. The day field must be set before
 * onCreateView runs, because arrangeData and setData both branch on it during view creation.
 */
public class FragmentdayForecast extends Fragment {

    RootObject weatherDetails;
    CompositeDisposable compositeDisposable;
    RetrofitApi mService;
    MyMarkerViewPercentage markerpercentage;
    /**
     * Selects which MainActivity list feeds the screen. arrangeData and setData handle 2 to 6.
     */
    public int day = 0;
    AdRequest adRequest;
    /**
     * Created by initInstertialAd. showAds dereferences it, so showAds must not run before
     * onCreateView has built it.
     */
    private InterstitialAd mInterstitialAd;
    RecyclerView recycler_forecast;
    LineChart chart, tempchart;
    LineChart humiditychart, percipationchart, pressurechart;
    MyMarkerViewCelcius markertemp;
    TextView txt_sunrise, txt_sunset, txt_moonrise, txt_location, txt_moonset, txt_percipation, txt_description, txt_temperature, txt_humidity, txt_pressure, txt_wind_info, txt_date_time, txt_temp_low, txt_temp_high;
    MyMarkerViewPressure markerpressure;
    LinearLayout chart_layout;
    TextView txt_uvIndex, nntxt_temp_information, nntxt_percipation_information, nntxt_humidity_information;
    YAxis yAxis;
    LineChart windchart;
    ProgressBar loading;
    LinearLayout weather_panel;
    Button btnhumidity, btntemp, btnwind, btnpercipation;
    MyMarkerViewWindKilometer markerwind;
    ImageView mainBg;
    SimpleDateFormat _12HourSDF = new SimpleDateFormat("h a");
    /**
     * Shared by every caller of getInstance. It holds only the last fragment built, so at most one
     * day's fragment is cached at a time.
     */
    static FragmentdayForecast instance;
    /**
     * Holds pressure per 3-hour slot as read from main.getPressure, shown in hPa. onResume divides
     * a copy by 10 for kPa and leaves this list unchanged.
     */
    ArrayList<Float> pressure;
    /**
     * Receives the weather icon that setData picks from the icon code of the displayed entry.
     */
    ImageView animationView;

    // per-slot values of the selected day
    ArrayList<Double> temperture, windspeed;
    /**
     * Filled from clouds.getAll() cast to int. These values are what the precipitation chart
     * plots.
     */
    ArrayList<Integer> percipation;
    /**
     * Holds humidity percentages from main.getHumidity, drawn against a fixed 0 to 110 axis.
     */
    ArrayList<Float> humidity;

    /**
     * The framework uses this constructor when it recreates the fragment. An instance made this
     * way keeps day at 0, so arrangeData fills no lists and setData only writes the "no data"
     * texts before showing the panel.
     */
    public FragmentdayForecast() {
    }

    /**
     * The lint check is suppressed because Android rebuilds fragments through the empty
     * constructor, which would drop this argument. The day is not stored in an arguments bundle
     * anywhere in this class.
     */
    @SuppressLint("ValidFragment")
    public FragmentdayForecast(int day) {
        this.day = day;
    }

    /**
     * Returns the cached static instance while it shows the day asked for; for another day it
     * caches and returns a new instance for that day.
     */
    public static FragmentdayForecast getInstance(int day) {
        // A change of day replaces the cached instance. Asking for day 3, then day 2, then day 3
        // again builds three separate objects, because only one is kept.
        if (instance == null || instance.day != day) {
            instance = new FragmentdayForecast(day);
        }
        return instance;
    }

    /**
     * Builds one AdRequest and the interstitial, with a listener that shows the ad as soon as a
     * load finishes. Nothing is loaded here; loading starts only in showAds, so the ad appears
     * after the user presses the ad button and the load completes.
     */
    private void initInstertialAd() {
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd = new InterstitialAd(getContext());
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstial_id));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The isLoaded check guards show, which is called from inside the load callback
                // itself.
                if (mInterstitialAd.isLoaded())
                    mInterstitialAd.show();
            }
        });
    }

    /**
     * Starts a load with the request built once in initInstertialAd, and the listener then
     * displays the ad. Repeated presses reuse the same request object.
     */
    public void showAds() {
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Picks one of seven background drawables at random and has Picasso load it into mainBg.
     */
    private void changeBg() {
        ArrayList<Integer> backs = new ArrayList<>();
        backs.add(R.drawable.bg1);
        backs.add(R.drawable.bg2);
        backs.add(R.drawable.bg3);
        backs.add(R.drawable.bg4);
        backs.add(R.drawable.bg5);
        backs.add(R.drawable.bg6);
        backs.add(R.drawable.bg7);
        // generate(0, 6) yields 0 to 6 inclusive, which matches the seven entries. If a drawable
        // is added to backs, the upper bound must be raised or the new drawable is never chosen.
        int randomNum = generate(0, 6);
        int bg = backs.get(randomNum);
        // fit() makes Picasso wait until mainBg has a measured size and then scale the image to
        // that size.
        Picasso.get().load(bg).fit().into(mainBg);
    }

    /**
     * Returns a random int from min to max, with both ends included. Math.random gives a value in
     * [0, 1), which is scaled by (max - min + 1) and truncated. For 0 and 6, a draw of 0.99 gives
     * 6.93, which becomes 6, and a draw of 0.0 gives 0. Requires max >= min.
     */
    public int generate(int min, int max) {
        return min + (int) (Math.random() * ((max - min) + 1));
    }

    /**
     * Builds the screen in one pass: inflate the layout, set up the ad and background, bind the
     * views and markers, then let arrangeData and setData fill the charts and texts. All of this
     * runs before the view is returned, so MainActivity's day lists and weatherForecastResult1
     * must already be loaded when the view is created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the framework adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.weatherforecast_new_design, container, false);
        // Must run before the ad button can be pressed, because showAds uses the interstitial
        // created here.
        initInstertialAd();
        view.findViewById(R.id.adbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAds();
            }
        });
        tempchart = view.findViewById(R.id.tempchart);
        mainBg = view.findViewById(R.id.mainBg);
        // Called right after mainBg is bound, since changeBg loads the image into it.
        changeBg();
        humiditychart = view.findViewById(R.id.humiditychart);
        percipationchart = view.findViewById(R.id.percipationchart);
        pressurechart = view.findViewById(R.id.pressurechart);
        nntxt_temp_information = view.findViewById(R.id.nntxt_temp_information);
        nntxt_percipation_information = view.findViewById(R.id.nntxt_percipation_information);
        txt_description = view.findViewById(R.id.ftxt_description);
        txt_humidity = view.findViewById(R.id.ftxt_humidity);
        txt_pressure = view.findViewById(R.id.ftxt_pressure);
        txt_temperature = view.findViewById(R.id.ftxt_temp);
        txt_sunrise = view.findViewById(R.id.ftxt_sunrise);
        txt_sunset = view.findViewById(R.id.ftxt_sunset);
        txt_moonrise = view.findViewById(R.id.ftxt_moonrise);
        txt_moonset = view.findViewById(R.id.ftxt_moonset);
        txt_wind_info = view.findViewById(R.id.ftxt_wind_information);
        animationView = view.findViewById(R.id.fimg_weather);
        loading = view.findViewById(R.id.floading);
        txt_percipation = view.findViewById(R.id.ftxt_percipation);
        txt_location = view.findViewById(R.id.ftxt_city_name);
        txt_date_time = view.findViewById(R.id.ftxt_date_time);
        txt_temp_high = view.findViewById(R.id.ftxt_temp_high);
        txt_temp_low = view.findViewById(R.id.ftxt_temp_low);
        weather_panel = view.findViewById(R.id.fweather_panel);
        btnhumidity = view.findViewById(R.id.fbtnhumidity);
        btntemp = view.findViewById(R.id.fbtntemp);
        btnwind = view.findViewById(R.id.fbtnwind);
        btnpercipation = view.findViewById(R.id.fbtnpercipation);
        windchart = view.findViewById(R.id.fwindchart);
        // These four markers are kept only as fields. Each chart setup method builds and attaches
        // a new marker of its own, so changing these does not change what the charts show.
        markerpercentage = new MyMarkerViewPercentage(getContext(), R.layout.custom_marker_view);
        markerwind = new MyMarkerViewWindKilometer(getContext(), R.layout.custom_marker_view);
        markerpressure = new MyMarkerViewPressure(getContext(), R.layout.custom_marker_view);
        markertemp = new MyMarkerViewCelcius(getContext(), R.layout.custom_marker_view);
        // chart is the view that setChartData draws into.
        chart = view.findViewById(R.id.fchart_layout);
        // The panel stays hidden and the spinner shown until setData reverses both at its end.
        weather_panel.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        // arrangeData needs every chart field bound above, since it configures all five charts.
        // setData needs the text fields and animationView.
        arrangeData();
        setData();
        return view;
    }

    /**
     * Copies the chosen day's forecast entries into five parallel lists, where index i in each
     * list is the same 3-hour slot. Days 2 to 6 are handled here. For any other day the lists
     * stay empty and the charts below are drawn from empty data. The chart setups must come after
     * the lists are filled, because each one reads them.
     */
    private void arrangeData() {
        // Fresh lists are made on every call, so a second call never appends to the previous day's
        // values.
        pressure = new ArrayList<>();
        windspeed = new ArrayList<>();
        temperture = new ArrayList<>();
        percipation = new ArrayList<>();
        humidity = new ArrayList<>();

        // Each block makes five passes over the same list, so all five lists end up the same
        // length. For example, eight entries give eight values in each list, at indexes 0 to 7.
        if (day == 2) {
            for (int i = 0; i < MainActivity.day2.size(); i++) {
                temperture.add(MainActivity.day2.get(i).main.getTemp());
            }

            for (int i = 0; i < MainActivity.day2.size(); i++) {
                // getSpeed is cast to double to fit the Double list.
                windspeed.add((double) MainActivity.day2.get(i).wind.getSpeed());
            }

            for (int i = 0; i < MainActivity.day2.size(); i++) {
                humidity.add(MainActivity.day2.get(i).main.getHumidity());
            }
            for (int i = 0; i < MainActivity.day2.size(); i++) {
                // The cast truncates any fraction, so a value such as 75.9 would become 75.
                percipation.add((int) MainActivity.day2.get(i).clouds.getAll());
            }

            for (int i = 0; i < MainActivity.day2.size(); i++) {
                pressure.add(MainActivity.day2.get(i).main.getPressure());
            }
        }


        if (day == 3) {
            for (int i = 0; i < MainActivity.day3.size(); i++) {
                temperture.add(MainActivity.day3.get(i).main.getTemp());
            }

            for (int i = 0; i < MainActivity.day3.size(); i++) {
                windspeed.add((double) MainActivity.day3.get(i).wind.getSpeed());
            }

            for (int i = 0; i < MainActivity.day3.size(); i++) {
                humidity.add(MainActivity.day3.get(i).main.getHumidity());
            }
            for (int i = 0; i < MainActivity.day3.size(); i++) {
                percipation.add((int) MainActivity.day3.get(i).clouds.getAll());
            }

            for (int i = 0; i < MainActivity.day3.size(); i++) {
                pressure.add(MainActivity.day3.get(i).main.getPressure());
            }
        }

        if (day == 4) {
            for (int i = 0; i < MainActivity.day4.size(); i++) {
                temperture.add(MainActivity.day4.get(i).main.getTemp());
            }

            for (int i = 0; i < MainActivity.day4.size(); i++) {
                windspeed.add((double) MainActivity.day4.get(i).wind.getSpeed());
            }

            for (int i = 0; i < MainActivity.day4.size(); i++) {
                humidity.add(MainActivity.day4.get(i).main.getHumidity());
            }
            for (int i = 0; i < MainActivity.day4.size(); i++) {
                percipation.add((int) MainActivity.day4.get(i).clouds.getAll());
            }

            for (int i = 0; i < MainActivity.day4.size(); i++) {
                pressure.add(MainActivity.day4.get(i).main.getPressure());
            }
        }

        if (day == 5) {
            for (int i = 0; i < MainActivity.day5.size(); i++) {
                temperture.add(MainActivity.day5.get(i).main.getTemp());
            }

            for (int i = 0; i < MainActivity.day5.size(); i++) {
                windspeed.add((double) MainActivity.day5.get(i).wind.getSpeed());
            }

            for (int i = 0; i < MainActivity.day5.size(); i++) {
                humidity.add(MainActivity.day5.get(i).main.getHumidity());
            }
            for (int i = 0; i < MainActivity.day5.size(); i++) {
                percipation.add((int) MainActivity.day5.get(i).clouds.getAll());
            }

            for (int i = 0; i < MainActivity.day5.size(); i++) {
                pressure.add(MainActivity.day5.get(i).main.getPressure());
            }
        }

        if (day == 6) {
            for (int i = 0; i < MainActivity.day6.size(); i++) {
                temperture.add(MainActivity.day6.get(i).main.getTemp());
            }

            for (int i = 0; i < MainActivity.day6.size(); i++) {
                windspeed.add((double) MainActivity.day6.get(i).wind.getSpeed());
            }

            for (int i = 0; i < MainActivity.day6.size(); i++) {
                humidity.add(MainActivity.day6.get(i).main.getHumidity());
            }
            for (int i = 0; i < MainActivity.day6.size(); i++) {
                percipation.add((int) MainActivity.day6.get(i).clouds.getAll());
            }

            for (int i = 0; i < MainActivity.day6.size(); i++) {
                pressure.add(MainActivity.day6.get(i).main.getPressure());
            }
        }

        // Each setup reads only its own list and chart, so their order among themselves does not
        // change the result.
        setupHumdityChart();
        setupPercipationChart();
        setupTempChart();
        setupPressureChart();
        setupWindChart();
    }

    /**
     * Sets tempchart up for touch, drag and pinch zoom, with white dashed grid lines on a bottom x
     * axis and a hidden y axis with a fixed range, then attaches a unit-specific marker and loads
     * temperture through setTempChartData. When the "temp" preference is true it uses the
     * Fahrenheit marker and a -10 to 150 range; otherwise it uses the Celsius marker and -10 to
     * 70.
     */
    private void setupTempChart() {
        tempchart.getDescription().setEnabled(false);
        tempchart.setTouchEnabled(true);
        tempchart.setDrawGridBackground(false);
        tempchart.setDragEnabled(true);
        tempchart.setScaleEnabled(true);
        tempchart.setPinchZoom(true);
        tempchart.getDescription().setTextColor(Color.WHITE);
        XAxis xAxis = tempchart.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawLimitLinesBehindData(true);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawLabels(true);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setGridColor(Color.WHITE);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLinesBehindData(true);
        // Grid dashes are 10 long with 10 gaps and a phase of 1.
        xAxis.enableGridDashedLine(10f, 10f, 1f);

        // The "time" preference picks 24-hour labels when true and 12-hour labels otherwise; it
        // defaults to false.
        if (app.getPrefs.getBoolean("time", false))
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // The axis colors are set again on every label request, since the chart calls
                    // the formatter once for each label it draws.
                    axis.setAxisLineColor(Color.WHITE);
                    axis.setTextColor(Color.WHITE);
                    // The x value is the slot index set in setTempChartData, so index i is
                    // labelled hour 3 × i; index 5 gives 15:00. Only the exact values 0 to 7
                    // match, and any other value, such as 2.5, falls through to the final return.
                    if (value == 0)
                        return "0:00";
                    if (value == 1)
                        return "3:00";
                    if (value == 2)
                        return "6:00";
                    if (value == 3)
                        return "9:00";
                    if (value == 4)
                        return "12:00";
                    if (value == 5)
                        return "15:00";
                    if (value == 6)
                        return "18:00";
                    if (value == 7)
                        return "21:00";
                    return "n:00";
                }
            });
        else
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {

                    axis.setAxisLineColor(Color.WHITE);
                    axis.setTextColor(Color.WHITE);
                    // Gives the same slots in 12-hour form. Index 4 is noon, shown as 12:PM, and
                    // anything outside 0 to 7 returns 12:AM.
                    if (value == 0)
                        return "12:AM";
                    if (value == 1)
                        return "3:AM";
                    if (value == 2)
                        return "6:AM";
                    if (value == 3)
                        return "9:AM";
                    if (value == 4)
                        return "12:PM";
                    if (value == 5)
                        return "3:PM";
                    if (value == 6)
                        return "6:PM";
                    if (value == 7)
                        return "9:PM";
                    return "12:AM";
                }
            });


        YAxis leftAxis = tempchart.getAxisLeft();
        YAxis rightAxis = tempchart.getAxisRight();
        // Both y axes are disabled, so no y labels are drawn. The minimum and maximum set below
        // still fix the vertical scale.
        rightAxis.setEnabled(false);
        tempchart.getAxisLeft().setEnabled(false);
        tempchart.getXAxis().setEnabled(true);
        tempchart.setNoDataTextColor(Color.WHITE);
        // Rounds y labels to whole numbers, so 21.6 becomes 22, although the labels are switched
        // off below.
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                axis.setAxisLineColor(Color.WHITE);
                axis.setTextColor(Color.WHITE);
                return Math.round(value) + "";
            }
        });
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawTopYLabelEntry(false);
        leftAxis.setDrawLimitLinesBehindData(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setGridColor(Color.WHITE);
        leftAxis.setTextColor(Color.WHITE);
        leftAxis.setDrawGridLinesBehindData(false);
        // Fixed limits make the same temperature sit at the same height on every day's chart.
        if (app.getPrefs.getBoolean("temp", false)) {
            leftAxis.setAxisMinimum(-10f);
            leftAxis.setAxisMaximum(150f);
        } else {
            leftAxis.setAxisMinimum(-10f);
            leftAxis.setAxisMaximum(70f);
        }


        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.fade_red);
        // The marker and the data label follow the same preference. The axis maximum is set again
        // after the data is loaded, to the same value as above.
        if (app.getPrefs.getBoolean("temp", false)) {
            MyMarkerViewFarheniet marker = new MyMarkerViewFarheniet(getContext(), R.layout.custom_marker_view);
            marker.setChartView(tempchart);
            tempchart.setMarker(marker);
            // Passes the stored list unchanged. When the preference is on, onResume later replaces
            // this data with values converted by 1.8 × C + 32.
            setTempChartData(temperture, drawable, "Temperature in F");
            leftAxis.setAxisMaximum(150f);
        } else {
            MyMarkerViewCelcius marker = new MyMarkerViewCelcius(getContext(), R.layout.custom_marker_view);
            marker.setChartView(tempchart);
            tempchart.setMarker(marker);
            setTempChartData(temperture, drawable, "Temperature in C");
            leftAxis.setAxisMaximum(70f);
        }
    }

    /**
     * Uses the same layout as the temperature chart, but with four x labels six hours apart,
     * matching the every-second-slot sampling in setPressureChartData. The "pressure" preference
     * picks the kPa marker and a 0 to 140 range when true, and the hPa marker and a 0 to 1400
     * range otherwise.
     */
    private void setupPressureChart() {
        pressurechart.getDescription().setEnabled(false);
        pressurechart.setTouchEnabled(true);
        pressurechart.setDrawGridBackground(false);
        pressurechart.setDragEnabled(true);
        pressurechart.setScaleEnabled(true);
        pressurechart.setPinchZoom(true);
        pressurechart.getDescription().setTextColor(Color.WHITE);
        if (app.getPrefs.getBoolean("pressure", false)) {
            MyMarkerViewPressureKpa marker = new MyMarkerViewPressureKpa(getContext(), R.layout.custom_marker_view);
            marker.setChartView(pressurechart);
            pressurechart.setMarker(marker);
        } else {
            MyMarkerViewPressure marker = new MyMarkerViewPressure(getContext(), R.layout.custom_marker_view);
            marker.setChartView(pressurechart);
            pressurechart.setMarker(marker);
        }
        XAxis xAxis = pressurechart.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawLimitLinesBehindData(true);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawLabels(true);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setGridColor(Color.WHITE);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLinesBehindData(true);
        xAxis.enableGridDashedLine(10f, 10f, 1f);

        if (app.getPrefs.getBoolean("time", false))
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    axis.setAxisLineColor(Color.WHITE);
                    axis.setTextColor(Color.WHITE);
                    // Index i is labelled hour 6 × i, so index 3 gives 18:00. Values past 3 get an
                    // empty label.
                    if (value == 0)
                        return "0:00";
                    if (value == 1)
                        return "6:00";
                    if (value == 2)
                        return "12:00";
                    if (value == 3)
                        return "18:00";
                    return "";
                }
            });
        else
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    axis.setAxisLineColor(Color.WHITE);
                    axis.setTextColor(Color.WHITE);
                    // Gives the same four points in 12-hour form, with 6:PM at index 3.
                    if (value == 0)
                        return "12:AM";
                    if (value == 1)
                        return "6:AM";
                    if (value == 2)
                        return "12:PM";
                    if (value == 3)
                        return "6:PM";
                    return "";
                }
            });


        YAxis leftAxis = pressurechart.getAxisLeft();
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                axis.setAxisLineColor(Color.WHITE);
                axis.setTextColor(Color.WHITE);
                return Math.round(value) + "";
            }
        });
        YAxis rightAxis = pressurechart.getAxisRight();
        rightAxis.setEnabled(false);
        pressurechart.getAxisLeft().setEnabled(false);
        pressurechart.getXAxis().setEnabled(true);
        pressurechart.setNoDataTextColor(Color.WHITE);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawTopYLabelEntry(false);
        leftAxis.setDrawLimitLinesBehindData(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setGridColor(Color.WHITE);
        leftAxis.setTextColor(Color.WHITE);
        leftAxis.setDrawGridLinesBehindData(false);
        // The two ranges differ by the same factor of 10 that onResume uses to turn hPa into kPa,
        // so a reading sits at the same relative height in either unit. For example, 1013 of 1400
        // and 101.3 of 140 both fall about 72% of the way up.
        if (app.getPrefs.getBoolean("pressure", false)) {
            leftAxis.setAxisMinimum(0.0f);
            leftAxis.setAxisMaximum(140.0f);
        } else {
            leftAxis.setAxisMinimum(0.0f);
            leftAxis.setAxisMaximum(1400.0f);
        }

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.fade_yellow);
        // Loads the stored values. With the kPa preference on, onResume replaces them with values
        // divided by 10.
        setPressureChartData(pressure, drawable, "Pressure in 24 hours");
    }

    /**
     * Uses the same layout as the temperature chart, with a percentage marker and a fixed 0 to 110
     * range that leaves room above a 100% reading. The x labels are the 3-hour slots 0 to 7.
     */
    private void setupHumdityChart() {
        humiditychart.getDescription().setEnabled(false);
        humiditychart.setTouchEnabled(true);
        humiditychart.setDrawGridBackground(false);
        humiditychart.setDragEnabled(true);
        humiditychart.setScaleEnabled(true);
        humiditychart.setPinchZoom(true);
        humiditychart.getDescription().setTextColor(Color.WHITE);
        MyMarkerViewPercentage marker = new MyMarkerViewPercentage(getContext(), R.layout.custom_marker_view);
        marker.setChartView(humiditychart);
        humiditychart.setMarker(marker);
        XAxis xAxis = humiditychart.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawLimitLinesBehindData(true);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawLabels(true);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setGridColor(Color.WHITE);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLinesBehindData(true);
        xAxis.enableGridDashedLine(10f, 10f, 1f);
        if (app.getPrefs.getBoolean("time", false))
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    axis.setAxisLineColor(Color.WHITE);
                    axis.setTextColor(Color.WHITE);
                    if (value == 0)
                        return "0:00";
                    if (value == 1)
                        return "3:00";
                    if (value == 2)
                        return "6:00";
                    if (value == 3)
                        return "9:00";
                    if (value == 4)
                        return "12:00";
                    if (value == 5)
                        return "15:00";
                    if (value == 6)
                        return "18:00";
                    if (value == 7)
                        return "21:00";
                    return "n:00";
                }
            });
        else
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {


                    axis.setAxisLineColor(Color.WHITE);
                    axis.setTextColor(Color.WHITE);
                    if (value == 0)
                        return "12:AM";
                    if (value == 1)
                        return "3:AM";
                    if (value == 2)
                        return "6:AM";
                    if (value == 3)
                        return "9:AM";
                    if (value == 4)
                        return "12:PM";
                    if (value == 5)
                        return "3:PM";
                    if (value == 6)
                        return "6:PM";
                    if (value == 7)
                        return "9:PM";
                    return "12:AM";
                }
            });

        YAxis leftAxis = humiditychart.getAxisLeft();
        YAxis rightAxis = humiditychart.getAxisRight();
        rightAxis.setEnabled(false);
        humiditychart.getAxisLeft().setEnabled(false);
        humiditychart.getXAxis().setEnabled(true);
        humiditychart.setNoDataTextColor(Color.WHITE);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawTopYLabelEntry(false);
        leftAxis.setDrawLimitLinesBehindData(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setGridColor(Color.WHITE);
        leftAxis.setTextColor(Color.WHITE);
        leftAxis.setDrawGridLinesBehindData(false);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(110f);

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.fade_blue);
        setHumidityChartData(humidity, drawable, "Humidity in 8 hours");
    }

    /**
     * Mirrors the humidity chart, with the same percentage marker, 0 to 110 range and blue fill,
     * but plots the percipation list.
     */
    private void setupPercipationChart() {
        percipationchart.getDescription().setEnabled(false);
        percipationchart.setTouchEnabled(true);
        percipationchart.setDrawGridBackground(false);
        percipationchart.setDragEnabled(true);
        percipationchart.setScaleEnabled(true);
        percipationchart.setPinchZoom(true);
        percipationchart.getDescription().setTextColor(Color.WHITE);
        MyMarkerViewPercentage marker = new MyMarkerViewPercentage(getContext(), R.layout.custom_marker_view);
        marker.setChartView(percipationchart);
        percipationchart.setMarker(marker);
        XAxis xAxis = percipationchart.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawLimitLinesBehindData(true);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawLabels(true);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setGridColor(Color.WHITE);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLinesBehindData(true);
        xAxis.enableGridDashedLine(10f, 10f, 1f);

        if (app.getPrefs.getBoolean("time", false))
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    axis.setAxisLineColor(Color.WHITE);
                    axis.setTextColor(Color.WHITE);
                    if (value == 0)
                        return "0:00";
                    if (value == 1)
                        return "3:00";
                    if (value == 2)
                        return "6:00";
                    if (value == 3)
                        return "9:00";
                    if (value == 4)
                        return "12:00";
                    if (value == 5)
                        return "15:00";
                    if (value == 6)
                        return "18:00";
                    if (value == 7)
                        return "21:00";
                    return "n:00";
                }
            });
        else
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {

                    axis.setAxisLineColor(Color.WHITE);
                    axis.setTextColor(Color.WHITE);
                    if (value == 0)
                        return "12:AM";
                    if (value == 1)
                        return "3:AM";
                    if (value == 2)
                        return "6:AM";
                    if (value == 3)
                        return "9:AM";
                    if (value == 4)
                        return "12:PM";
                    if (value == 5)
                        return "3:PM";
                    if (value == 6)
                        return "6:PM";
                    if (value == 7)
                        return "9:PM";
                    return "12:AM";
                }
            });
        YAxis leftAxis = percipationchart.getAxisLeft();
        YAxis rightAxis = percipationchart.getAxisRight();
        rightAxis.setEnabled(false);
        percipationchart.getAxisLeft().setEnabled(false);
        percipationchart.getXAxis().setEnabled(true);
        percipationchart.setNoDataTextColor(Color.WHITE);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawTopYLabelEntry(false);
        leftAxis.setDrawLimitLinesBehindData(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setGridColor(Color.WHITE);
        leftAxis.setTextColor(Color.WHITE);
        leftAxis.setDrawGridLinesBehindData(false);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(110f);

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.fade_blue);
        setPercipationChartData(percipation, drawable, "Percipation in 24 hours");
    }

    /**
     * Turns each temperature into an entry whose x is the list index and whose y is rounded to a
     * whole number, and uses message as the data set's label. It then replaces tempchart's data,
     * redraws, and animates the y values in over 2000 ms with a cubic ease-in. The value passes
     * through a string: 21.6 becomes "21.6", then 21.6f, then 22 after Math.round.
     */
    private void setTempChartData(ArrayList<Double> data, Drawable fill, String message) {
        Calendar cal = Calendar.getInstance();
        // Reads the device's current hour only to write it to the log under the tag EEE.
        int hours = cal.get(Calendar.HOUR_OF_DAY);
        Log.e("EEE", "hours: " + hours);
        List<Entry> values = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            String valu = data.get(i) + "";
            // A null element becomes the string "null", which Float.valueOf rejects with
            // NumberFormatException. An empty list gives a data set with no entries.
            values.add(new Entry(i, Math.round(Float.valueOf(valu))));
        }
        LineDataSet set1 = new LineDataSet(values, message);
        set1.setFillDrawable(fill);
        set1.setLineWidth(1.1f);
        set1.setValueTextSize(10f);
        set1.setDrawFilled(true);
        set1.setColor(Color.WHITE);
        set1.setValueTextColor(Color.WHITE);
        LineData data1 = new LineData(set1);
        // setData replaces the previous data set, so onResume can call this again with converted
        // values without stacking a second line.
        tempchart.setData(data1);
        tempchart.invalidate();
        // Each call restarts the 2000 ms animation, including the repeat calls made from onResume.
        tempchart.animateY(2000, Easing.EaseInCubic);
    }

    /**
     * Draws up to four points from indexes 0, 2, 4 and 6 of data, one every second 3-hour slot,
     * which puts them 6 hours apart. A shorter list, such as day 6's, gives those that exist.
     */
    private void setPressureChartData(ArrayList<Float> data, Drawable fill, String message) {
        Calendar cal = Calendar.getInstance();
        int hours = cal.get(Calendar.HOUR_OF_DAY);
        Log.e("EEE", "hours: " + hours);
        List<Entry> values = new ArrayList<>();
        // Three values give x 0 and 1, from indexes 0 and 2. Unlike the other setters, the values
        // are used as they are, without rounding.
        for (int i = 0; i < 4 && i * 2 < data.size(); i++)
            values.add(new Entry(i, data.get(i * 2)));
        LineDataSet set1 = new LineDataSet(values, message);
        set1.setFillDrawable(fill);
        set1.setLineWidth(1.1f);
        set1.setValueTextSize(10f);
        set1.setDrawFilled(true);
        set1.setColor(Color.WHITE);
        set1.setValueTextColor(Color.WHITE);
        LineData data1 = new LineData(set1);
        pressurechart.setData(data1);
        pressurechart.invalidate();
        pressurechart.animateY(2000, Easing.EaseInCubic);
    }

    /**
     * Builds entries at x equal to the index, with humidity rounded to a whole percent (67.5
     * becomes 68), and loads them into humiditychart with the same styling and 2000 ms animation
     * as the temperature chart.
     */
    private void setHumidityChartData(ArrayList<Float> data, Drawable fill, String message) {
        Calendar cal = Calendar.getInstance();
        int hours = cal.get(Calendar.HOUR_OF_DAY);
        Log.e("EEE", "hours: " + hours);
        List<Entry> values = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // Unboxing a null element here throws NullPointerException.
            values.add(new Entry(i, Math.round(data.get(i))));
        }
        LineDataSet set1 = new LineDataSet(values, message);
        set1.setFillDrawable(fill);
        set1.setLineWidth(1.1f);
        set1.setValueTextSize(10f);
        set1.setDrawFilled(true);
        set1.setColor(Color.WHITE);
        set1.setValueTextColor(Color.WHITE);
        LineData data1 = new LineData(set1);
        humiditychart.setData(data1);
        humiditychart.invalidate();
        humiditychart.animateY(2000, Easing.EaseInCubic);
    }

    /**
     * Works like the humidity setter but takes Integer values, which Math.round leaves at the same
     * whole number.
     */
    private void setPercipationChartData(ArrayList<Integer> data, Drawable fill, String message) {
        Calendar cal = Calendar.getInstance();
        int hours = cal.get(Calendar.HOUR_OF_DAY);
        Log.e("EEE", "hours: " + hours);
        List<Entry> values = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            values.add(new Entry(i, Math.round(data.get(i))));
        }
        LineDataSet set1 = new LineDataSet(values, message);
        set1.setFillDrawable(fill);
        set1.setLineWidth(1.1f);
        set1.setValueTextSize(10f);
        set1.setDrawFilled(true);
        set1.setColor(Color.WHITE);
        set1.setValueTextColor(Color.WHITE);
        LineData data1 = new LineData(set1);
        percipationchart.setData(data1);
        percipationchart.invalidate();
        percipationchart.animateY(2000, Easing.EaseInCubic);
    }

    /**
     * Sets windchart up like the other charts, with 3-hour x labels and a fixed 0 to 40 range. The
     * "wind" preference picks the kilometre marker when true and the metre marker otherwise. It
     * always loads the stored windspeed list, and onResume swaps in km/h values when the
     * preference is on.
     */
    private void setupWindChart() {
        windchart.getDescription().setEnabled(false);
        windchart.getDescription().setTextColor(Color.WHITE);
        windchart.setTouchEnabled(true);
        windchart.setDrawGridBackground(false);
        windchart.setDragEnabled(true);
        windchart.setScaleEnabled(true);
        windchart.setPinchZoom(true);
        if (app.getPrefs.getBoolean("wind", false)) {
            MyMarkerViewWindKilometer marker = new MyMarkerViewWindKilometer(getContext(), R.layout.custom_marker_view);
            marker.setChartView(windchart);
            windchart.setMarker(marker);
        } else {
            MyMarkerViewWindMeter marker = new MyMarkerViewWindMeter(getContext(), R.layout.custom_marker_view);
            marker.setChartView(windchart);
            windchart.setMarker(marker);
        }
        XAxis xAxis = windchart.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawLimitLinesBehindData(true);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawLabels(true);
        xAxis.setGridColor(Color.WHITE);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLinesBehindData(true);
        xAxis.enableGridDashedLine(10f, 10f, 1f);
        if (app.getPrefs.getBoolean("time", false))
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    axis.setAxisLineColor(Color.WHITE);
                    axis.setTextColor(Color.WHITE);
                    if (value == 0)
                        return "0:00";
                    if (value == 1)
                        return "3:00";
                    if (value == 2)
                        return "6:00";
                    if (value == 3)
                        return "9:00";
                    if (value == 4)
                        return "12:00";
                    if (value == 5)
                        return "15:00";
                    if (value == 6)
                        return "18:00";
                    if (value == 7)
                        return "21:00";
                    return "n:00";
                }
            });
        else
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {


                    axis.setAxisLineColor(Color.WHITE);
                    axis.setTextColor(Color.WHITE);
                    if (value == 0)
                        return "12:AM";
                    if (value == 1)
                        return "3:AM";
                    if (value == 2)
                        return "6:AM";
                    if (value == 3)
                        return "9:AM";
                    if (value == 4)
                        return "12:PM";
                    if (value == 5)
                        return "3:PM";
                    if (value == 6)
                        return "6:PM";
                    if (value == 7)
                        return "9:PM";
                    return "12:AM";
                }
            });

        YAxis leftAxis = windchart.getAxisLeft();
        YAxis rightAxis = windchart.getAxisRight();
        rightAxis.setEnabled(false);
        windchart.getAxisLeft().setEnabled(false);
        windchart.getXAxis().setEnabled(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawTopYLabelEntry(false);
        leftAxis.setDrawLimitLinesBehindData(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawGridLinesBehindData(false);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(40f);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.fade_blue);
        setWindChartData(windspeed, drawable, "Wind speed in m/s");
    }

    /**
     * Uses the same string round trip and rounding as setTempChartData, so 3.4 becomes 3 and 3.5
     * becomes 4. The line width is 1 instead of 1.1, and the animation runs 1500 ms instead of
     * 2000.
     */
    private void setWindChartData(ArrayList<Double> data, Drawable fill, String message) {
        List<Entry> values = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            String valu = data.get(i) + "";
            values.add(new Entry(i, Math.round(Float.valueOf(valu))));
        }
        LineDataSet set1 = new LineDataSet(values, message);
        set1.setFillDrawable(fill);
        set1.setLineWidth(1f);
        set1.setValueTextSize(10f);
        set1.setDrawFilled(true);
        set1.setColor(Color.WHITE);
        set1.setValueTextColor(Color.WHITE);
        LineData data1 = new LineData(set1);
        windchart.setData(data1);
        windchart.invalidate();
        windchart.animateY(1500, Easing.EaseInCubic);
    }

    /**
     * Draws a float array into chart with x equal to the index and no rounding. Taking a primitive
     * array means no element can be null.
     */
    private void setChartData(float[] data, Drawable fill, String message) {
        List<Entry> values = new ArrayList<>();
        for (int i = 0; i < data.length; i++) {
            values.add(new Entry(i, data[i]));
        }
        LineDataSet set1 = new LineDataSet(values, message);
        set1.setFillDrawable(fill);
        set1.setLineWidth(1f);
        set1.setValueTextSize(10f);
        set1.setDrawFilled(true);
        set1.setColor(Color.WHITE);
        set1.setValueTextColor(Color.WHITE);
        LineData data1 = new LineData(set1);
        chart.setData(data1);
        chart.invalidate();
        chart.animateY(2000, Easing.EaseInCubic);
    }

    /**
     * Returns the largest value of one named string field ("humidity", "pressure", "uvindex" or
     * "rain") across the hourly list. Because max starts at 0, an empty list, an unknown field or
     * all-negative values give 0. A non-numeric string throws NumberFormatException, and a null
     * string throws NullPointerException from Float.valueOf.
     */
    float highValue(List<Hourly> hr, String field) {
        float max = 0;
        // The switch compares strings with equals, so the field name must match exactly, case
        // included. "Humidity" goes to the default branch and gives 0.
        switch (field) {
            case "humidity":
                for (int i = 0; i < hr.size(); i++) {
                    float value = Float.valueOf(hr.get(i).humidity);
                    if (value > max) {
                        max = value;
                    }
                }
                break;
            case "pressure":
                for (int i = 0; i < hr.size(); i++) {
                    float value = Float.valueOf(hr.get(i).pressure);
                    if (value > max) {
                        max = value;
                    }
                }
                break;
            case "uvindex":
                for (int i = 0; i < hr.size(); i++) {
                    float value = Float.valueOf(hr.get(i).uvIndex);
                    if (value > max) {
                        max = value;
                    }
                }
                break;
            case "rain":
                for (int i = 0; i < hr.size(); i++) {
                    float value = Float.valueOf(hr.get(i).precipMM);
                    if (value > max) {
                        max = value;
                    }
                }
                break;
            default:
        }
        return max;
    }

    /**
     * Runs after onCreateView each time the fragment comes to the foreground, and rebuilds the
     * texts and charts so that preference changes made elsewhere show up. It reuses the lists
     * filled by arrangeData during view creation and does not read MainActivity's lists again, so
     * new forecast values reach the charts only when the view is created again.
     */
    @Override
    public void onResume() {
        super.onResume();
        // setData reads MainActivity directly and needs the same list sizes it needed at creation.
        setData();
        setupHumdityChart();
        setupPercipationChart();
        if (app.getPrefs.getBoolean("temp", false)) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.fade_red);
            // Converting into a new list leaves temperture unchanged, so every resume starts from
            // the same values; converting in place would apply 1.8 × t + 32 again on each resume.
            // For example, 20.0 becomes 68.0.
            ArrayList<Double> tempFahrenheit = new ArrayList<>();
            for (int i = 0; i < temperture.size(); i++) {
                tempFahrenheit.add((1.8 * (temperture.get(i))) + 32);
            }
            // Only the data is swapped here. The marker and axis range stay as the last
            // setupTempChart call left them.
            setTempChartData(tempFahrenheit, drawable, "Temperature in Farehenheit");
        } else {
            setupTempChart();
        }

        if (app.getPrefs.getBoolean("wind", false)) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.fade_blue);
            ArrayList<Double> windSpeedKillo = new ArrayList<>();
            for (int i = 0; i < windspeed.size(); i++) {
                // 18 / 5 is the 3.6 factor from m/s to km/h, so 5 m/s gives 18.0 km/h.
                windSpeedKillo.add((18.0 * (windspeed.get(i))) / 5.0);
            }
            // As in the temperature branch, this keeps the marker and range that the last
            // setupWindChart call applied.
            setWindChartData(windSpeedKillo, drawable, "Wind Speed in Kilometer per hour");
        } else {
            setupWindChart();
        }

        if (app.getPrefs.getBoolean("pressure", false)) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.fade_yellow);
            ArrayList<Float> pressureKpa = new ArrayList<>();
            for (int i = 0; i < pressure.size(); i++) {
                // Dividing by 10 turns hPa into kPa, so 1013.0 becomes 101.3.
                pressureKpa.add((pressure.get(i)) / 10f);
            }
            // setPressureChartData then takes every second slot of the converted list, just as it
            // does for hPa.
            setPressureChartData(pressureKpa, drawable, "Pressure in kilopascal");
        } else {
            setupPressureChart();
        }
    }

    /**
     * Fills the summary texts and weather icon from one entry of the selected day, index 3 for
     * days 2 to 5 and index 0 for day 6, while the low and high cover the whole day. Days 2 to 5
     * need at least four entries and day 6 at least one, each with a non-empty weather list, or
     * get throws IndexOutOfBoundsException. MainActivity.weatherForecastResult1 and its city must
     * be non-null.
     */
    private void setData() {
        // Sun and moon times get a fixed placeholder for every day, and no branch below sets them.
        // For a day outside 2 to 6, these four texts are the only ones that change.
        txt_sunrise.setText("no data");
        txt_sunset.setText("no data");
        txt_moonrise.setText("no data");
        txt_moonset.setText("no data");
        if (day == 2) {
            if (app.getPrefs.getBoolean("temp", false)) {
                // Fahrenheit is computed as 1.8 × C + 32, so 21.4 °C gives 70.52, shown as 71 °F.
                double tempf = (1.8 * (MainActivity.day2.get(3).main.getTemp())) + 32;
                double lowcelcius = getLowValue(MainActivity.day2);
                double highcelcius = getHighValue(MainActivity.day2);
                // Converting after taking the extremes gives the same result as converting each
                // value first, because 1.8 × C + 32 keeps their order. A low of 12.3 °C becomes
                // 54.14, shown as 54 °F.
                double low = (1.8 * lowcelcius) + 32;
                double high = (1.8 * highcelcius) + 32;
                txt_temperature.setText(Math.round(tempf) + " °F");
                txt_temp_low.setText(Math.round(low) + " °F");
                txt_temp_high.setText(Math.round(high) + " °F");
                nntxt_temp_information.setText(Math.round(tempf) + " °F");
            } else {
                // Math.round of a double returns a long, so 21.6 shows as "22 °C" with no decimal
                // part.
                nntxt_temp_information.setText(Math.round(MainActivity.day2.get(3).main.getTemp()) + " °C");
                txt_temperature.setText(Math.round(MainActivity.day2.get(3).main.getTemp()) + " °C");
                txt_temp_low.setText(Math.round(getLowValue(MainActivity.day2)) + " °C");
                txt_temp_high.setText(Math.round(getHighValue(MainActivity.day2)) + " °C");
            }


            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            // dt is in seconds. Multiplying by 1000L gives milliseconds in long arithmetic before
            // the calendar reads the value.
            calendar.setTimeInMillis(MainActivity.day2.get(3).dt * 1000L);
            // Formats day, month and four-digit year separated by dashes. The calendar uses the
            // device's default time zone.
            String date = DateFormat.format("dd-MM-yyyy", calendar).toString();
            txt_date_time.setText(date);
            txt_description.setText(MainActivity.day2.get(3).weather.get(0).getDescription());
            txt_humidity.setText(MainActivity.day2.get(3).main.getHumidity() + "% ");

            if (app.getPrefs.getBoolean("pressure", false)) {
                // Divides by 10 in float and rounds, so 1013 hPa shows as 101 kPa. The hPa branch
                // prints the raw value, including any fraction.
                txt_pressure.setText(Math.round(MainActivity.day2.get(3).main.getPressure() / 10.0F) + " kPa");
            } else
                txt_pressure.setText(MainActivity.day2.get(3).main.getPressure() + " hPa");
            if (app.getPrefs.getBoolean("wind", false)) {
                // Wind in km/h is 3.6 × m/s, so 4.2 m/s gives 15.12, shown as 15 Km/h. The m/s
                // branch prints the raw value without rounding.
                double windSpeedKillo = (18.0 * (MainActivity.day2.get(3).wind.getSpeed())) / 5.0;
                txt_wind_info.setText(Math.round(windSpeedKillo) + " Km/h ");
            } else
                txt_wind_info.setText(MainActivity.day2.get(3).wind.getSpeed() + " m/s ");
            // City and country come from the forecast result rather than the day list, so every
            // day shows the same place.
            txt_location.setText(MainActivity.weatherForecastResult1.city.name + ", " + MainActivity.weatherForecastResult1.city.country);
            // Maps the icon code of the entry's first weather condition to a bundled drawable.
            // Some codes share an image (03d and 03n both load m03d), any unlisted code such as
            // 04n loads m03d through the default branch, and a null code throws
            // NullPointerException from the string switch.
            switch (MainActivity.day2.get(3).weather.get(0).getIcon()) {
                case "04d":
                    Picasso.get().load(R.drawable.m04d).into(animationView);
                    break;
                case "09d":
                    Picasso.get().load(R.drawable.m09n).into(animationView);
                    break;
                case "09n":
                    Picasso.get().load(R.drawable.m09n).into(animationView);
                    break;
                case "03d":
                    Picasso.get().load(R.drawable.m03d).into(animationView);
                    break;
                case "03n":
                    Picasso.get().load(R.drawable.m03d).into(animationView);
                    break;
                case "50d":
                    Picasso.get().load(R.drawable.m50d).into(animationView);
                    break;
                case "50n":
                    Picasso.get().load(R.drawable.m50d).into(animationView);
                    break;
                case "01n":
                    Picasso.get().load(R.drawable.m01n).into(animationView);
                    break;
                case "02n":
                    Picasso.get().load(R.drawable.m02n).into(animationView);
                    break;
                case "13d":
                    Picasso.get().load(R.drawable.m13d).into(animationView);
                    break;
                case "13n":
                    Picasso.get().load(R.drawable.m13d).into(animationView);
                    break;
                case "01d":
                    Picasso.get().load(R.drawable.m01).into(animationView);
                    break;
                case "02d":
                    Picasso.get().load(R.drawable.m02d).into(animationView);
                    break;
                case "10d":
                    Picasso.get().load(R.drawable.m10d).into(animationView);
                    break;
                case "10n":
                    Picasso.get().load(R.drawable.m10n).into(animationView);
                    break;
                case "11d":
                    Picasso.get().load(R.drawable.m11d).into(animationView);
                    break;
                case "11n":
                    Picasso.get().load(R.drawable.m11d).into(animationView);
                    break;
                default:
                    Picasso.get().load(R.drawable.m03d).into(animationView);
            }
        }

        // Follows the same steps as day 2, reading MainActivity.day3 at index 3.
        if (day == 3) {
            if (app.getPrefs.getBoolean("temp", false)) {
                double tempf = (1.8 * (MainActivity.day3.get(3).main.getTemp())) + 32;
                double lowcelcius = getLowValue(MainActivity.day3);
                double highcelcius = getHighValue(MainActivity.day3);
                double low = (1.8 * lowcelcius) + 32;
                double high = (1.8 * highcelcius) + 32;
                txt_temperature.setText(Math.round(tempf) + " °F");
                txt_temp_low.setText(Math.round(low) + " °F");
                txt_temp_high.setText(Math.round(high) + " °F");
                nntxt_temp_information.setText(Math.round(tempf) + " °F");
            } else {
                nntxt_temp_information.setText(Math.round(MainActivity.day3.get(3).main.getTemp()) + " °C");
                txt_temperature.setText(Math.round(MainActivity.day3.get(3).main.getTemp()) + " °C");
                txt_temp_low.setText(Math.round(getLowValue(MainActivity.day3)) + " °C");
                txt_temp_high.setText(Math.round(getHighValue(MainActivity.day3)) + " °C");
            }
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            calendar.setTimeInMillis(MainActivity.day3.get(3).dt * 1000L);
            String date = DateFormat.format("dd-MM-yyyy", calendar).toString();
            txt_date_time.setText(date);
            txt_description.setText(MainActivity.day3.get(3).weather.get(0).getDescription());
            txt_humidity.setText(MainActivity.day3.get(3).main.getHumidity() + "% ");
            if (app.getPrefs.getBoolean("pressure", false))
                txt_pressure.setText(Math.round(MainActivity.day3.get(3).main.getPressure() / 10.0F) + " kPa");
            else
                txt_pressure.setText(MainActivity.day3.get(3).main.getPressure() + " hPa");

            if (app.getPrefs.getBoolean("wind", false)) {
                double windSpeedKillo = (18.0 * (MainActivity.day3.get(3).wind.getSpeed())) / 5.0;
                txt_wind_info.setText(Math.round(windSpeedKillo) + " Km/h ");
            } else
                txt_wind_info.setText(MainActivity.day3.get(3).wind.getSpeed() + " m/s ");
            txt_location.setText(MainActivity.weatherForecastResult1.city.name + ", " + MainActivity.weatherForecastResult1.city.country);
            switch (MainActivity.day3.get(3).weather.get(0).getIcon()) {
                case "04d":
                    Picasso.get().load(R.drawable.m04d).into(animationView);
                    break;
                case "09d":
                    Picasso.get().load(R.drawable.m09n).into(animationView);
                    break;
                case "09n":
                    Picasso.get().load(R.drawable.m09n).into(animationView);
                    break;
                case "03d":
                    Picasso.get().load(R.drawable.m03d).into(animationView);
                    break;
                case "03n":
                    Picasso.get().load(R.drawable.m03d).into(animationView);
                    break;
                case "50d":
                    Picasso.get().load(R.drawable.m50d).into(animationView);
                    break;
                case "50n":
                    Picasso.get().load(R.drawable.m50d).into(animationView);
                    break;
                case "01n":
                    Picasso.get().load(R.drawable.m01n).into(animationView);
                    break;
                case "02n":
                    Picasso.get().load(R.drawable.m02n).into(animationView);
                    break;
                case "13d":
                    Picasso.get().load(R.drawable.m13d).into(animationView);
                    break;
                case "13n":
                    Picasso.get().load(R.drawable.m13d).into(animationView);
                    break;
                case "01d":
                    Picasso.get().load(R.drawable.m01).into(animationView);
                    break;
                case "02d":
                    Picasso.get().load(R.drawable.m02d).into(animationView);
                    break;
                case "10d":
                    Picasso.get().load(R.drawable.m10d).into(animationView);
                    break;
                case "10n":
                    Picasso.get().load(R.drawable.m10n).into(animationView);
                    break;
                case "11d":
                    Picasso.get().load(R.drawable.m11d).into(animationView);
                    break;
                case "11n":
                    Picasso.get().load(R.drawable.m11d).into(animationView);
                    break;
                default:
                    Picasso.get().load(R.drawable.m03d).into(animationView);
            }
        }

        // Follows the same steps for day 4 at index 3. Here nntxt_temp_information is set before
        // txt_temperature, which does not change what is shown.
        if (day == 4) {
            if (app.getPrefs.getBoolean("temp", false)) {
                double tempf = (1.8 * (MainActivity.day4.get(3).main.getTemp())) + 32;
                double lowcelcius = getLowValue(MainActivity.day4);
                double highcelcius = getHighValue(MainActivity.day4);
                double low = (1.8 * lowcelcius) + 32;
                double high = (1.8 * highcelcius) + 32;
                nntxt_temp_information.setText(Math.round(tempf) + " °F");
                txt_temperature.setText(Math.round(tempf) + " °F");
                txt_temp_low.setText(Math.round(low) + " °F");
                txt_temp_high.setText(Math.round(high) + " °F");
            } else {
                nntxt_temp_information.setText(Math.round(MainActivity.day4.get(3).main.getTemp()) + " °C");
                txt_temperature.setText(Math.round(MainActivity.day4.get(3).main.getTemp()) + " °C");
                txt_temp_low.setText(Math.round(getLowValue(MainActivity.day4)) + " °C");
                txt_temp_high.setText(Math.round(getHighValue(MainActivity.day4)) + " °C");
            }
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            calendar.setTimeInMillis(MainActivity.day4.get(3).dt * 1000L);
            String date = DateFormat.format("dd-MM-yyyy", calendar).toString();
            txt_date_time.setText(date);
            txt_description.setText(MainActivity.day4.get(3).weather.get(0).getDescription());
            txt_humidity.setText(MainActivity.day4.get(3).main.getHumidity() + "% ");
            if (app.getPrefs.getBoolean("pressure", false))
                txt_pressure.setText(Math.round(MainActivity.day4.get(3).main.getPressure() / 10.0F) + " kPa");
            else
                txt_pressure.setText(MainActivity.day4.get(3).main.getPressure() + " hPa");

            if (app.getPrefs.getBoolean("wind", false)) {
                double windSpeedKillo = (18.0 * (MainActivity.day4.get(3).wind.getSpeed())) / 5.0;
                txt_wind_info.setText(Math.round(windSpeedKillo) + " Km/h ");
            } else
                txt_wind_info.setText(MainActivity.day4.get(3).wind.getSpeed() + " m/s ");
            txt_location.setText(MainActivity.weatherForecastResult1.city.name + ", " + MainActivity.weatherForecastResult1.city.country);
            switch (MainActivity.day4.get(3).weather.get(0).getIcon()) {
                case "04d":
                    Picasso.get().load(R.drawable.m04d).into(animationView);
                    break;
                case "09d":
                    Picasso.get().load(R.drawable.m09n).into(animationView);
                    break;
                case "09n":
                    Picasso.get().load(R.drawable.m09n).into(animationView);
                    break;
                case "03d":
                    Picasso.get().load(R.drawable.m03d).into(animationView);
                    break;
                case "03n":
                    Picasso.get().load(R.drawable.m03d).into(animationView);
                    break;
                case "50d":
                    Picasso.get().load(R.drawable.m50d).into(animationView);
                    break;
                case "50n":
                    Picasso.get().load(R.drawable.m50d).into(animationView);
                    break;
                case "01n":
                    Picasso.get().load(R.drawable.m01n).into(animationView);
                    break;
                case "02n":
                    Picasso.get().load(R.drawable.m02n).into(animationView);
                    break;
                case "13d":
                    Picasso.get().load(R.drawable.m13d).into(animationView);
                    break;
                case "13n":
                    Picasso.get().load(R.drawable.m13d).into(animationView);
                    break;
                case "01d":
                    Picasso.get().load(R.drawable.m01).into(animationView);
                    break;
                case "02d":
                    Picasso.get().load(R.drawable.m02d).into(animationView);
                    break;
                case "10d":
                    Picasso.get().load(R.drawable.m10d).into(animationView);
                    break;
                case "10n":
                    Picasso.get().load(R.drawable.m10n).into(animationView);
                    break;
                case "11d":
                    Picasso.get().load(R.drawable.m11d).into(animationView);
                    break;
                case "11n":
                    Picasso.get().load(R.drawable.m11d).into(animationView);
                    break;
                default:
                    Picasso.get().load(R.drawable.m03d).into(animationView);
            }
        }

        // Follows the same steps for day 5 at index 3.
        if (day == 5) {
            if (app.getPrefs.getBoolean("temp", false)) {
                double tempf = (1.8 * (MainActivity.day5.get(3).main.getTemp())) + 32;
                double lowcelcius = getLowValue(MainActivity.day5);
                double highcelcius = getHighValue(MainActivity.day5);
                double low = (1.8 * lowcelcius) + 32;
                double high = (1.8 * highcelcius) + 32;
                nntxt_temp_information.setText(Math.round(tempf) + " °F");
                txt_temperature.setText(Math.round(tempf) + " °F");
                txt_temp_low.setText(Math.round(low) + " °F");
                txt_temp_high.setText(Math.round(high) + " °F");
            } else {
                nntxt_temp_information.setText(Math.round(MainActivity.day5.get(3).main.getTemp()) + " °C");
                txt_temperature.setText(Math.round(MainActivity.day5.get(3).main.getTemp()) + " °C");
                txt_temp_low.setText(Math.round(getLowValue(MainActivity.day5)) + " °C");
                txt_temp_high.setText(Math.round(getHighValue(MainActivity.day5)) + " °C");
            }
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            calendar.setTimeInMillis(MainActivity.day5.get(3).dt * 1000L);
            String date = DateFormat.format("dd-MM-yyyy", calendar).toString();
            txt_date_time.setText(date);
            txt_description.setText(MainActivity.day5.get(3).weather.get(0).getDescription());
            txt_humidity.setText(MainActivity.day5.get(3).main.getHumidity() + "% ");
            if (app.getPrefs.getBoolean("pressure", false))
                txt_pressure.setText(Math.round(MainActivity.day5.get(3).main.getPressure() / 10.0F) + " kPa");
            else
                txt_pressure.setText(MainActivity.day5.get(3).main.getPressure() + " hPa");

            if (app.getPrefs.getBoolean("wind", false)) {
                double windSpeedKillo = (18.0 * (MainActivity.day5.get(3).wind.getSpeed())) / 5.0;
                txt_wind_info.setText(Math.round(windSpeedKillo) + " Km/h ");
            } else
                txt_wind_info.setText(MainActivity.day5.get(3).wind.getSpeed() + " m/s ");
            txt_location.setText(MainActivity.weatherForecastResult1.city.name + ", " + MainActivity.weatherForecastResult1.city.country);
            switch (MainActivity.day5.get(3).weather.get(0).getIcon()) {
                case "04d":
                    Picasso.get().load(R.drawable.m04d).into(animationView);
                    break;
                case "09d":
                    Picasso.get().load(R.drawable.m09n).into(animationView);
                    break;
                case "09n":
                    Picasso.get().load(R.drawable.m09n).into(animationView);
                    break;
                case "03d":
                    Picasso.get().load(R.drawable.m03d).into(animationView);
                    break;
                case "03n":
                    Picasso.get().load(R.drawable.m03d).into(animationView);
                    break;
                case "50d":
                    Picasso.get().load(R.drawable.m50d).into(animationView);
                    break;
                case "50n":
                    Picasso.get().load(R.drawable.m50d).into(animationView);
                    break;
                case "01n":
                    Picasso.get().load(R.drawable.m01n).into(animationView);
                    break;
                case "02n":
                    Picasso.get().load(R.drawable.m02n).into(animationView);
                    break;
                case "13d":
                    Picasso.get().load(R.drawable.m13d).into(animationView);
                    break;
                case "13n":
                    Picasso.get().load(R.drawable.m13d).into(animationView);
                    break;
                case "01d":
                    Picasso.get().load(R.drawable.m01).into(animationView);
                    break;
                case "02d":
                    Picasso.get().load(R.drawable.m02d).into(animationView);
                    break;
                case "10d":
                    Picasso.get().load(R.drawable.m10d).into(animationView);
                    break;
                case "10n":
                    Picasso.get().load(R.drawable.m10n).into(animationView);
                    break;
                case "11d":
                    Picasso.get().load(R.drawable.m11d).into(animationView);
                    break;
                case "11n":
                    Picasso.get().load(R.drawable.m11d).into(animationView);
                    break;
                default:
                    Picasso.get().load(R.drawable.m03d).into(animationView);
            }
        }

        // Day 6 reads index 0 rather than 3, so it needs only one entry. The low and high still
        // cover the whole of day6.
        if (day == 6) {
            if (app.getPrefs.getBoolean("temp", false)) {
                double tempf = (1.8 * (MainActivity.day6.get(0).main.getTemp())) + 32;
                double lowcelcius = getLowValue(MainActivity.day6);
                double highcelcius = getHighValue(MainActivity.day6);
                double low = (1.8 * lowcelcius) + 32;
                double high = (1.8 * highcelcius) + 32;
                nntxt_temp_information.setText(Math.round(tempf) + " °F");
                txt_temperature.setText(Math.round(tempf) + " °F");
                txt_temp_low.setText(Math.round(low) + " °F");
                txt_temp_high.setText(Math.round(high) + " °F");
            } else {
                nntxt_temp_information.setText(Math.round(MainActivity.day6.get(0).main.getTemp()) + " °C");
                txt_temperature.setText(Math.round(MainActivity.day6.get(0).main.getTemp()) + " °C");
                txt_temp_low.setText(Math.round(getLowValue(MainActivity.day6)) + " °C");
                txt_temp_high.setText(Math.round(getHighValue(MainActivity.day6)) + " °C");
            }
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            calendar.setTimeInMillis(MainActivity.day6.get(0).dt * 1000L);
            String date = DateFormat.format("dd-MM-yyyy", calendar).toString();
            txt_date_time.setText(date);
            txt_description.setText(MainActivity.day6.get(0).weather.get(0).getDescription());
            txt_humidity.setText(MainActivity.day6.get(0).main.getHumidity() + "% ");
            if (app.getPrefs.getBoolean("pressure", false))
                txt_pressure.setText(Math.round(MainActivity.day6.get(0).main.getPressure() / 10.0F) + " kPa");
            else
                txt_pressure.setText(MainActivity.day6.get(0).main.getPressure() + " hPa");

            if (app.getPrefs.getBoolean("wind", false)) {
                double windSpeedKillo = (18.0 * (MainActivity.day6.get(0).wind.getSpeed())) / 5.0;
                txt_wind_info.setText(Math.round(windSpeedKillo) + " Km/h ");
            } else
                txt_wind_info.setText(MainActivity.day6.get(0).wind.getSpeed() + " m/s ");
            txt_location.setText(MainActivity.weatherForecastResult1.city.name + ", " + MainActivity.weatherForecastResult1.city.country);
            switch (MainActivity.day6.get(0).weather.get(0).getIcon()) {
                case "04d":
                    Picasso.get().load(R.drawable.m04d).into(animationView);
                    break;
                case "09d":
                    Picasso.get().load(R.drawable.m09n).into(animationView);
                    break;
                case "09n":
                    Picasso.get().load(R.drawable.m09n).into(animationView);
                    break;
                case "03d":
                    Picasso.get().load(R.drawable.m03d).into(animationView);
                    break;
                case "03n":
                    Picasso.get().load(R.drawable.m03d).into(animationView);
                    break;
                case "50d":
                    Picasso.get().load(R.drawable.m50d).into(animationView);
                    break;
                case "50n":
                    Picasso.get().load(R.drawable.m50d).into(animationView);
                    break;
                case "01n":
                    Picasso.get().load(R.drawable.m01n).into(animationView);
                    break;
                case "02n":
                    Picasso.get().load(R.drawable.m02n).into(animationView);
                    break;
                case "13d":
                    Picasso.get().load(R.drawable.m13d).into(animationView);
                    break;
                case "13n":
                    Picasso.get().load(R.drawable.m13d).into(animationView);
                    break;
                case "01d":
                    Picasso.get().load(R.drawable.m01).into(animationView);
                    break;
                case "02d":
                    Picasso.get().load(R.drawable.m02d).into(animationView);
                    break;
                case "10d":
                    Picasso.get().load(R.drawable.m10d).into(animationView);
                    break;
                case "10n":
                    Picasso.get().load(R.drawable.m10n).into(animationView);
                    break;
                case "11d":
                    Picasso.get().load(R.drawable.m11d).into(animationView);
                    break;
                case "11n":
                    Picasso.get().load(R.drawable.m11d).into(animationView);
                    break;
                default:
                    Picasso.get().load(R.drawable.m03d).into(animationView);
            }
        }

        // Runs for any day value, so the panel appears even when no branch matched. It also ends
        // the loading state set in onCreateView.
        weather_panel.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
    }

    /**
     * Scans temp_max over the whole list, keeping the largest value. Because max starts at -100,
     * an empty list returns -100.
     */
    double getHighValue(List<myList> list) {
        double max = -100d;
        for (int i = 0; i < list.size(); i++) {
            // Reads temp_max rather than temp, so the high can differ from every value drawn on
            // the temperature chart, which come from getTemp.
            double value = list.get(i).main.getTemp_max();
            if (value > max)
                max = value;
        }
        return max;
    }

    /**
     * Scans temp_min over the whole list, keeping the smallest value. Because min starts at 100,
     * an empty list returns 100, and any value at or above 100 never replaces it.
     */
    double getLowValue(List<myList> list) {
        double min = 100d;
        for (int i = 0; i < list.size(); i++) {
            // Reads temp_min rather than temp. Entries with temp_min values of 11.8, 12.5 and 14.0
            // give 11.8.
            double value = list.get(i).main.getTemp_min();
            if (value < min)
                min = value;
        }
        return min;
    }
}
