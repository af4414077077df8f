/*
 * Runs the settings screen: picking and previewing an alarm tone, turning the PIN lock on or off,
 * creating or changing a four-digit PIN, and showing a native banner ad. Every choice is saved
 * through the shared YourPreference store. PIN entry runs in a full-screen popup whose keypad
 * sends each key's tag to process_code. There, the mode in pass_match picks what a finished code
 * does: 1 saves a first PIN, 2 checks the old PIN and then reopens the popup in mode 3, and 3
 * saves the replacement. The ad is requested in onCreate and drawn into its container only after
 * the ad network reports that it has loaded.
 */
package com.telbenex.dont.app.touch.phone;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class Settings extends AppCompatActivity {

    Button pin_btn;
    SwitchButton sw_btn;
    YourPreference yourPreference;
    PopupWindow enter_pin_window;
    /**
     * Keypad keys; the digit a key adds is read from its view tag, not from the field name.
     */
    ImageView one, two, three, four, five, six, seven, eight, nine, zero;
    ImageView tick, cross, pass_bk, play_icon, bk_btn;
    ImageView dot_one, dot_two, dot_three, dot_four;
    /**
     * d1 to d4 show the digits typed so far, one per slot, and are blank when a slot is not yet
     * filled.
     */
    TextView tv, d1, d2, d3, d4;
    /**
     * Digits entered in the current popup, in order, never more than four; a new list is made each
     * time the popup opens.
     */
    ArrayList<String> arrayList;
    /**
     * PIN mode: 1 means set the first PIN, 2 means verify the stored PIN, 3 means enter the
     * replacement PIN; 0 means no popup has been opened yet.
     */
    int pass_match = 0;
    RelativeLayout rootView;
    Button intro_btn;

    private Spinner spinner;
    MediaPlayer mediaPlayer;
    /**
     * Indexed by the saved spinner position, so its order must match the eight names added to the
     * spinner list.
     */
    int[] tones = {R.raw.tone1, R.raw.tone2, R.raw.tone3, R.raw.tone4,
            R.raw.tone5, R.raw.tone6, R.raw.tone7, R.raw.tone8};

    /**
     * True while a preview is playing and the button shows the stop icon; the play button's click
     * handler flips it.
     */
    boolean check_play_icon = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_settings_layout);

        rootView = findViewById(R.id.rootView);
        yourPreference = YourPreference.getInstance(this);

        // Only starts the request; the ad views are built later, in inflateAd, when the load
        // callback fires.
        showNativeBannerAd();

        pin_btn = findViewById(R.id.pin_btn);
        sw_btn = findViewById(R.id.sw_btn);

        spinner = findViewById(R.id.spinner1);
        play_icon = findViewById(R.id.play_btn);

        intro_btn = findViewById(R.id.intro_btn);

        bk_btn = findViewById(R.id.bk_btn);

        bk_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        intro_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("frm_set", "hello_st");
                Intent introIntent = new Intent(Settings.this, IntroActivity.class);
                introIntent.putExtras(bundle);
                startActivity(introIntent);
            }
        });


        // Position 0 to 7 of these names maps to tones[0] to tones[7]; adding a name without a
        // tone would index past the array.
        List<String> list = new ArrayList<String>();
        list.add("Tone 1");
        list.add("Tone 2");
        list.add("Tone 3");
        list.add("Tone 4");
        list.add("Tone 5");
        list.add("Tone 6");
        list.add("Tone 7");
        list.add("Tone 8");
        //create an ArrayAdapter from the tone list
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_txt, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);

        spinner.setAdapter(dataAdapter);
        // Restores the saved tone so the spinner opens on the user's last choice.
        int m = yourPreference.get_tone("tone");
        spinner.setSelection(m);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                Log.d("asdada", String.valueOf(position));
                // The raw position is stored, and play_icon later uses it as the index into tones;
                // for example, picking "Tone 3" saves 2.
                yourPreference.save_tone("tone", position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        play_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start branch: loads the saved tone, so a change made while a preview plays takes
                // effect only after stop and play again.
                if (!check_play_icon) {
                    play_icon.setImageResource(R.drawable.stop_icon);
                    int tone = yourPreference.get_tone("tone");
                    check_play_icon = true;
                    // MediaPlayer.create returns null if the resource cannot be prepared, hence
                    // the null check before start.
                    mediaPlayer = MediaPlayer.create(Settings.this, tones[tone]);
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                        // Looping keeps the preview going until the button is tapped again or the
                        // activity is destroyed.
                        mediaPlayer.setLooping(true);
                    }

                } else {
                    play_icon.setImageResource(R.drawable.play_icon);
                    check_play_icon = false;
                    // Releasing and nulling here means the next tap creates a fresh player, and
                    // onDestroy skips a player that is already gone.
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                }

            }
        });
        //Checking password exists or not
        if (yourPreference.get_pass("pass").equals("")) {
            // With no PIN stored there is nothing to lock with, so the switch is greyed out and
            // off until a PIN is saved.
            sw_btn.setEnabled(false);
            sw_btn.setChecked(false);
        } else {
            sw_btn.setEnabled(true);

            // A PIN exists, so the switch shows the saved lock on/off state.
            if (!yourPreference.get_sw("sw")) sw_btn.setChecked(false);
            else {
                sw_btn.setChecked(true);
            }

        }


        sw_btn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Stores the switch state under the same "sw" key that the startup check reads.
                if (isChecked) yourPreference.set_sw("sw", true);
                else yourPreference.set_sw("sw", false);
            }
        });

        pin_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No stored PIN means mode 1, creating a PIN; otherwise mode 2 asks for the old
                // PIN before a new one can be set.
                if (yourPreference.get_pass("pass").equals("")) {
                    pass_match = 1;
                    show_pass_layout();
                } else {
                    // for change pin
                    pass_match = 2;
                    show_pass_layout();
                }

            }
        });


    }

    /**
     * Builds a new keypad view on every call, so mode 3 gets a clean popup after mode 2 succeeds;
     * pass_match must be set before calling, because init_pass_ui picks the prompt from it.
     */
    void show_pass_layout() {

        DisplayMetrics display = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(display);
        int width = display.widthPixels;
        int height = display.heightPixels;

        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View view = layoutInflater.inflate(R.layout.activity_pass__code, null);

        init_pass_ui(view);

        init_clkListners();

        // The entered-digit list starts empty for each popup.
        arrayList = new ArrayList<>();
        // The popup is sized to the full display width and height, so it covers the whole screen.
        enter_pin_window = new PopupWindow(view, width, height);
        enter_pin_window.setBackgroundDrawable(new ColorDrawable());
        enter_pin_window.setOutsideTouchable(false);
        // Being focusable lets the popup take input focus, so keys reach it rather than the
        // activity underneath.
        enter_pin_window.setFocusable(true);

        Animation pinAnim = AnimationUtils.loadAnimation(this, R.anim.tone_anim);
        pinAnim.reset();
        view.clearAnimation();
        view.startAnimation(pinAnim);
        enter_pin_window.showAtLocation(view, Gravity.CENTER, 0, 0);
        enter_pin_window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // The back arrow closes the popup without saving; typed digits are dropped because the
        // next popup makes a new list.
        pass_bk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enter_pin_window.dismiss();
            }
        });
    }

    /**
     * Binds the keypad, dots and digit slots from the inflated popup view and sets the prompt for
     * the current pass_match mode.
     */
    void init_pass_ui(View view) {

        one = view.findViewById(R.id.one);
        two = view.findViewById(R.id.two);
        three = view.findViewById(R.id.three);
        four = view.findViewById(R.id.four);
        five = view.findViewById(R.id.five);
        six = view.findViewById(R.id.six);
        seven = view.findViewById(R.id.seven);
        eight = view.findViewById(R.id.eight);
        nine = view.findViewById(R.id.nine);
        zero = view.findViewById(R.id.zero);
        tick = view.findViewById(R.id.tick);
        cross = view.findViewById(R.id.cross);
        pass_bk = view.findViewById(R.id.pass_bk);

        dot_one = view.findViewById(R.id.dot_one);
        dot_two = view.findViewById(R.id.dot_two);
        dot_three = view.findViewById(R.id.dot_three);
        dot_four = view.findViewById(R.id.dot_four);

        tv = view.findViewById(R.id.tv);
        // Three separate checks, one per mode; with any other value the prompt keeps the layout's
        // own text.
        if (pass_match == 1) {
            tv.setText("Enter 4 Digit PIN");
        }
        if (pass_match == 2) {
            tv.setText("Enter Previous PIN");
        }
        if (pass_match == 3) {
            tv.setText("Enter New PIN");
        }

        d1 = view.findViewById(R.id.d1);
        d2 = view.findViewById(R.id.d2);
        d3 = view.findViewById(R.id.d3);
        d4 = view.findViewById(R.id.d4);

    }

    /**
     * Wires every key to process_code with its view tag, so a digit key passes its digit and the
     * two action keys pass "tick" or "cross".
     */
    private void init_clkListners() {

        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                process_code(String.valueOf(one.getTag()));
            }
        });
        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                process_code(String.valueOf(two.getTag()));
            }
        });
        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                process_code(String.valueOf(three.getTag()));
            }
        });
        four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                process_code(String.valueOf(four.getTag()));
            }
        });
        five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                process_code(String.valueOf(five.getTag()));
            }
        });
        six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                process_code(String.valueOf(six.getTag()));
            }
        });
        seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                process_code(String.valueOf(seven.getTag()));
            }
        });
        eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                process_code(String.valueOf(eight.getTag()));

            }
        });
        nine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                process_code(String.valueOf(nine.getTag()));
            }
        });
        zero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                process_code(String.valueOf(zero.getTag()));
            }
        });
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                process_code(String.valueOf(cross.getTag()));
            }
        });
        tick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                process_code(String.valueOf(tick.getTag()));
            }
        });

    }

    /**
     * Handles one key press: "tick" submits, "cross" deletes the last digit, and anything else is
     * treated as a digit; then it redraws the four slots from the list.
     */
    private void process_code(String code) {

        if (code.equals("tick")) {

            // Submitting with fewer than four digits only plays the shake animation on the prompt;
            // nothing is saved or compared.
            if (arrayList.size() < 4) {
                Animation pinAnim = AnimationUtils.loadAnimation(this, R.anim.edit_txt);
                pinAnim.reset();
                tv.clearAnimation();
                tv.startAnimation(pinAnim);

            } else {

                // Joins the four digits in order; for example, the list [1, 9, 0, 5] becomes
                // "1905".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < arrayList.size(); i++) {
                    sb.append(arrayList.get(i));
                }
                String final_code = sb.toString();

                // Mode 1: saves the first PIN and turns the lock switch on, now enabling it since
                // a PIN exists.
                if (pass_match == 1) {

                    yourPreference.save_pass("pass", final_code);
                    sw_btn.setEnabled(true);
                    sw_btn.setChecked(true);
                    enter_pin_window.dismiss();
                }
                // This if/else-if pair means a match that moves pass_match to 3 does not also run
                // the mode 3 branch on the same tap.
                if (pass_match == 2) {

                    if (yourPreference.get_pass("pass").equals(final_code)) {
                        Log.d("bbbb", "matched");
                        tv.setText("Password Matched");
                        tv.setTextColor(Color.GREEN);
                        // Moving to mode 3 before reopening makes init_pass_ui show the new-PIN
                        // prompt in the fresh popup.
                        pass_match = 3;
                        enter_pin_window.dismiss();
                        show_pass_layout();


                    } else {
                        // On a mismatch the digits stay in the list, so the user must delete them
                        // with cross before trying again.
                        Log.d("bbbb", "not matched");
                        tv.setText("Password Not Matched");
                        tv.setTextColor(Color.RED);
                        Animation pinAnim = AnimationUtils.loadAnimation(this, R.anim.edit_txt);
                        pinAnim.reset();
                        tv.clearAnimation();
                        tv.startAnimation(pinAnim);
                    }


                } else if (pass_match == 3) {

                    // change password here

                    yourPreference.save_pass("pass", final_code);
                    // Returns to verify mode, so a further change again asks for the PIN just
                    // saved.
                    pass_match = 2;
                    enter_pin_window.dismiss();
                    Toast.makeText(Settings.this, "New Password Added", Toast.LENGTH_SHORT).show();
                    Log.d("bbbb", "3");
                }

                Log.d("fffff", "Final Code : " + sb);
            }

        } else if (code.equals("cross")) {
            // Deleting on an empty list is ignored, so repeated cross taps cannot go below zero.
            if (arrayList.size() > 0)
                arrayList.remove(arrayList.size() - 1);
            Log.d("fffff", "Size 1 : " + String.valueOf(arrayList.size()) + "\nString : " + arrayList.toString());
        } else {


            // Digits past the fourth are ignored, so the list never grows beyond the four display
            // slots.
            if (arrayList.size() < 4) arrayList.add(code);

        }

        // Redraws all four slots after every key; for example, with the list [4, 2], d1 shows 4,
        // d2 shows 2, and d3 and d4 are blank.
        if (arrayList.size() == 0) {
            d1.setText("");
            d2.setText("");
            d3.setText("");
            d4.setText("");
        }
        if (arrayList.size() == 1) {
            d1.setText(arrayList.get(0));
            d2.setText("");
            d3.setText("");
            d4.setText("");

        } else if (arrayList.size() == 2) {
            d1.setText(arrayList.get(0));
            d2.setText(arrayList.get(1));
            d3.setText("");
            d4.setText("");
        } else if (arrayList.size() == 3) {
            d1.setText(arrayList.get(0));
            d2.setText(arrayList.get(1));
            d3.setText(arrayList.get(2));
            d4.setText("");
        } else if (arrayList.size() == 4) {
            d1.setText(arrayList.get(0));
            d2.setText(arrayList.get(1));
            d3.setText(arrayList.get(2));
            d4.setText(arrayList.get(3));
        }

        Log.d("fffff", "Size 2 : " + String.valueOf(arrayList.size()) + "\nString : " + arrayList.toString());

    }


    @Override
    protected void onResume() {
        super.onResume();


    }


    @Override
    protected void onDestroy() {

        // Stops any preview that is still looping so audio does not outlive the screen.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Releases the native banner ad.
        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
        super.onDestroy();
    }

    // to show ads (Variables)
    private NativeBannerAd nativeBannerAd;
    private LinearLayout nativeBannerAdView;
    private NativeAdLayout nativeAdLayout;
    private static final String TAG = "mnkjikl";

    // native banner ad code
    private void showNativeBannerAd() {
        // The placement ID comes from the string resource native_banner_ad.
        nativeBannerAd = new NativeBannerAd(this, getString(R.string.native_banner_ad));

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e(TAG, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");
                // Ignores a callback for any ad object other than the current one, or one arriving
                // after the ad field is cleared.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Inflate Native Banner Ad into Container
                inflateAd(nativeBannerAd);
            }


            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Native ad impression logged!");
            }
        };

        // Request an ad
        nativeBannerAd.loadAd(
                nativeBannerAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());

    }

    private void inflateAd(NativeBannerAd nativeBannerAd) {

        // Drops any earlier view registration before the ad is bound to the newly inflated layout.
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        nativeBannerAdView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, nativeAdLayout, false);
        nativeAdLayout.addView(nativeBannerAdView);

        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = nativeBannerAdView.findViewById(R.id.ad_choices_container);
        // The AdChoices control is added as the first child of its container after the container
        // is emptied.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = nativeBannerAdView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = nativeBannerAdView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = nativeBannerAdView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = nativeBannerAdView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = nativeBannerAdView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // The call-to-action button is hidden but keeps its space when the ad has no call to
        // action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button are registered as clickable, together with
        // the icon media view.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(
                nativeBannerAdView, nativeAdIconView, clickableViews);


    }


}
