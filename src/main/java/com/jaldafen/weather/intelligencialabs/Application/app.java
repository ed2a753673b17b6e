/*
 * Keeps the default SharedPreferences in a static field, set in onCreate before any activity
 * starts, so code anywhere can read settings without a Context.
 */
package com.jaldafen.weather.intelligencialabs.Application;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class app extends Application {
    /**
     * The app's default preferences, which the settings screen writes and the day pages read.
     */
    public static SharedPreferences getPrefs;

    @Override
    public void onCreate() {
        super.onCreate();
        getPrefs = PreferenceManager.getDefaultSharedPreferences(this);
    }
}
