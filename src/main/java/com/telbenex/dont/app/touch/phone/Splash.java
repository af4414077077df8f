/*
 * Shows a full-screen splash for two seconds on a background thread, then closes it and opens
 * New_Sensor_Activity if the saved "inst" flag is true, or IntroActivity otherwise.
 */
package com.telbenex.dont.app.touch.phone;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class Splash extends AppCompatActivity {

    // Thread for handling splash screen
    private Thread splashThread;

    // specify the value of time to be passed through splash screen
    protected int _splashTime = 2000;

    public int touch = 0;

    YourPreference yourPreference;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);


        // make app fullscreen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);

        yourPreference = YourPreference.getInstance(this);

        // thread for displaying the SplashScreen
        splashThread = new Thread() {
            @Override
            public void run() {
                try {
                    // An interrupt or other exception cuts the wait short, but the finally block
                    // still moves on to the next screen.
                    sleep(_splashTime);

                } catch (Exception e) {
                } finally {
                    // Finishing first keeps the splash off the back stack, so Back from the next
                    // screen does not return here.
                    finish();     // to finish current activity

                    // The "inst" flag read from YourPreference decides which screen opens next:
                    // New_Sensor_Activity if true, IntroActivity if false.
                    if (yourPreference.get_inst("inst")) {
                        Intent intent = new Intent(getApplicationContext(),
                                New_Sensor_Activity.class);
                        // call New_Sensor_Activity
                        startActivity(intent);

                    } else {
                        /**
                         * Open IntroActivity Screen
                         */
                        Intent introIntent = new Intent(getApplicationContext(),
                                IntroActivity.class);
                        // call IntroActivity
                        startActivity(introIntent);


                    }

                }
            }
        };

        splashThread.start();
    }


}
