/*
 * Wraps one private SharedPreferences file behind a lazily created single instance built from the
 * application context. Getters return false, 0 or the empty string for an unset key. Setters write
 * with apply, so the in-memory value changes at once and the disk write happens later.
 */
package com.telbenex.dont.app.touch.phone;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, one SharedPreferences file shared by every screen and MyService.
 * Each getter and setter takes the key its caller uses: "inst", "tone", "pass", "sw".
 */
public class YourPreference {

    /**
     * Package-visible and non-final, so the tests reset it to null to force a fresh instance.
     */
    static YourPreference yourPreference;
    private final SharedPreferences sharedPreferences;

    private YourPreference(Context context) {
        sharedPreferences = context.getSharedPreferences("YourCustomNamedPreference", Context.MODE_PRIVATE);
    }

    public static YourPreference getInstance(Context context) {
        if (yourPreference == null) {
            // Only the first caller's context is used; later calls return the cached instance
            // whatever context they pass.
            yourPreference = new YourPreference(context.getApplicationContext());
        }
        return yourPreference;
    }

    public boolean get_inst(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public void set_inst(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public int get_tone(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    public void save_tone(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public String get_pass(String key) {
        return sharedPreferences.getString(key, "");
    }

    public void save_pass(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public boolean get_sw(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public void set_sw(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }
}
