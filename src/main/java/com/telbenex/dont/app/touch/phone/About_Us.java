/*
 * Shows a static about screen: the activity only inflates its layout and keeps no state or
 * listeners.
 */
package com.telbenex.dont.app.touch.phone;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Says what the app does.
 */
public class About_Us extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about__us);
    }
}
