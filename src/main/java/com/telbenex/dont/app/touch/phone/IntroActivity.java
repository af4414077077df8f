/*
 * Shows a fullscreen, three-page introduction slider with shared teal colours. When the user
 * presses Done, it stores "inst" = true in YourPreference. Where it goes next depends on the
 * "frm_set" extra read at launch: with no extras the intro opens New_Sensor_Activity; with a
 * non-empty value it only closes, returning to whatever launched it. Skip is hidden, so Done is
 * reached only by paging through all three slides.
 */
package com.telbenex.dont.app.touch.phone;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;
import com.github.paolorotolo.appintro.AppIntroFragment;
import com.github.paolorotolo.appintro.model.SliderPage;

public class IntroActivity extends AppIntro {

    YourPreference yourPreference;
    /**
     * Stays empty unless the launching intent carries extras; onDonePressed uses its emptiness to
     * choose between opening the sensor screen and just closing.
     */
    String confm_string = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already on the window when the library builds
        // its content.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        yourPreference = YourPreference.getInstance(this);

        Bundle bundle = getIntent().getExtras();

        if (bundle!= null)
        {
            // Read only when some extras exist; a non-empty value makes Done close the intro
            // instead of opening New_Sensor_Activity.
            confm_string = bundle.getString("frm_set");
        }

        SliderPage sliderPage = new SliderPage();
        sliderPage.setTitle("Alarm Protection");
        sliderPage.setDescription("Protects your phone by triggering the alarm");
        sliderPage.setImageDrawable(R.drawable.intr_one);
        sliderPage.setBgColor(Color.parseColor("#066e6e"));
        addSlide(AppIntroFragment.newInstance(sliderPage));

        SliderPage sliderPage1 = new SliderPage();
        sliderPage1.setTitle("How To Activate?");
        sliderPage1.setDescription("Put the phone on a flat surface and push the activate button");
        sliderPage1.setImageDrawable(R.drawable.intr_two);
        sliderPage1.setBgColor(Color.parseColor("#066e6e"));
        addSlide(AppIntroFragment.newInstance(sliderPage1));

        SliderPage sliderPage2 = new SliderPage();
        sliderPage2.setTitle("PIN Protection");
        sliderPage2.setDescription("PIN protection system");
        sliderPage2.setImageDrawable(R.drawable.intr_three);
        sliderPage2.setBgColor(Color.parseColor("#066e6e"));
        addSlide(AppIntroFragment.newInstance(sliderPage2));

        setBarColor(Color.parseColor("#066e6e"));
        setSeparatorColor(Color.parseColor("#2196F3"));

        // With Skip hidden and the progress button on, the user must step through every slide to
        // reach Done.
        showSkipButton(false);
        setProgressButtonEnabled(true);
        showDoneButton(true);

    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);

        // finish only schedules the close after this callback returns, so the preference write and
        // startActivity below still run.
        finish();
        // Records under key "inst" that the intro has been completed.
        yourPreference.set_inst("inst",true);
        if (confm_string.equals(""))
        {
            startActivity(new Intent(this,New_Sensor_Activity.class));
        }
        else
        {
            finish();
        }
    }

    @Override
    public void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
        super.onSlideChanged(oldFragment, newFragment);
    }
}
