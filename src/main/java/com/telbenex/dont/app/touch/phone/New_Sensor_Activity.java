/*
 * Runs the main screen of an alarm app: one large start button arms or disarms a foreground
 * service through an Intent, and switches the button image, background and instruction text
 * between a blue idle look and a red armed look. The armed state lives in two static flags on
 * MyService, check_ser and IS_SERVICE_RUNNING, so it outlasts this activity and is read again in
 * onCreate. When the stored switch is on, disarming first needs a four-digit PIN entered in a
 * full-screen popup. process_code collects the digits and, once four are held, posts a delayed
 * runnable that compares them with the saved PIN. Other buttons open screens, a side drawer, store
 * pages and a share sheet, and two ads are requested at startup.
 */
package com.telbenex.dont.app.touch.phone;

import static com.telbenex.dont.app.touch.phone.MyService.IS_SERVICE_RUNNING;
import static com.telbenex.dont.app.touch.phone.MyService.check_ser;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ShareCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

public class New_Sensor_Activity extends AppCompatActivity {

    ImageView strt_btn;
    /**
     * A single Intent for MyService, reused for both directions: its action is set to the start or
     * stop constant just before each startService or stopService call, so it carries whichever
     * action was set last.
     */
    Intent service;


    private NativeBannerAd nativeBannerAd;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout nativeBannerAdView;

    LinearLayout set_btn, parent_bg;
    RelativeLayout about_btn, tips_btn, share_btn, inst_btn, rate_btn, sig_icon_btn;
    TextView policyTv, inst_txt;


    /**
     * Loaded in showInterAd and loaded again after each dismissal. It is shown only when
     * isAdLoaded reports true, on a disarm and on some settings taps.
     */
    private InterstitialAd interstitialAd;


    private static final String TAG = "mnkjikl";
    RelativeLayout rootView;


    /**
     * Digits typed so far in the PIN popup, holding at most four entries. It is replaced with a
     * new list when the popup opens and after a wrong PIN. It stays null until show_pass_layout
     * first runs, so process_code and the runnable depend on the popup having been built.
     */
    ArrayList<String> arrayList;

    /**
     * Set while the PIN popup exists and reset to null by its dismiss listener. The start button
     * checks it so that a second tap does not open another popup on top.
     */
    PopupWindow enter_pin_window;
    View pass_view;
    TextView tv, d1, d2, d3, d4;
    ImageView one, two, three, four, five, six, seven, eight, nine, zero, tick, cross, dot_one, dot_two, dot_three, dot_four;
    ImageView pass_bk;

    YourPreference yourPreference;
    boolean check_PIN = false;

    DrawerLayout drawer;
    /**
     * Tracks the drawer's open state from the listener below, so the menu button can toggle the
     * drawer without querying it.
     */
    boolean check_drwr = false;

    /**
     * The handler and runnable delay the PIN check by 500 ms after the fourth digit, so the fourth
     * dot is drawn filled before the result appears.
     */
    Handler handler;
    Runnable runnable;


    private int retryAttempt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_sensor_layout);

        // Initializes the ad SDK before the two ad requests just below.
        AudienceNetworkInitializeHelper.initialize(this);

        showInterAd();
        showNativeBannerAd();


        rootView = findViewById(R.id.rootView);

        policyTv = findViewById(R.id.policyTv);
        policyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(New_Sensor_Activity.this, PrivacyPolicy.class);
                startActivity(intent);
            }
        });


        // The no-argument Handler binds to the calling thread's looper, which here is the main
        // thread. The runnable therefore runs on the UI thread and may update views.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // process_code posts this runnable on every tap that leaves four entries,
                // including digit taps that added nothing. Removing pending copies here means one
                // check runs and queued duplicates are dropped.
                handler.removeCallbacks(runnable);

                // Joins the entries in tap order. For example, if the tapped buttons' tags were 1,
                // 9, 0 and 4, enter_pass is "1904", and it must equal the saved string exactly.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < arrayList.size(); i++) {
                    sb.append(arrayList.get(i));
                }
                String enter_pass = sb.toString();

                // A value stored under the key "pass" that matches the typed digits disarms the
                // alarm. Any other value reports an error and clears the entry.
                if (yourPreference.get_pass("pass").equals(enter_pass)) {

                    // Stops the service only while the shared flag says it is running. check_ser
                    // is cleared in either case, so the next tap on the start button arms the
                    // alarm again.
                    if (IS_SERVICE_RUNNING) {
                        service.setAction(Constants.ACTION.STOPFOREGROUND_ACTION);
                        IS_SERVICE_RUNNING = false;
                        stopService(service);

                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                            interstitialAd.show();
                        }

                        strt_btn.setImageResource(R.drawable.main_btn_blue);
                        parent_bg.setBackgroundResource(R.drawable.blue_bg);
                        inst_txt.setText("Put Your Phone In a Fixed Place and Press The Activate Button");
                    }
                    check_ser = false;


                    // Plays the slide-up animation on the popup content and then dismisses the
                    // popup at once. Dismissing fires the listener that nulls enter_pin_window,
                    // which allows a later popup.
                    Animation startAnimation = AnimationUtils.loadAnimation(New_Sensor_Activity.this, R.anim.slide_up);
                    startAnimation.reset();
                    pass_view.clearAnimation();
                    pass_view.startAnimation(startAnimation);

                    if (enter_pin_window != null)
                        enter_pin_window.dismiss();

                } else {
                    // Wrong PIN: the popup stays open, and the label turns red and plays the
                    // edit_txt animation.
                    tv.setText("Wrong PIN");
                    tv.setTextColor(Color.RED);

                    Animation startAnimation = AnimationUtils.loadAnimation(New_Sensor_Activity.this, R.anim.edit_txt);
                    startAnimation.reset();
                    tv.clearAnimation();
                    tv.startAnimation(startAnimation);

                    // Assigns a new empty list and empties all four dots, so the user types again
                    // from the first digit.
                    arrayList = new ArrayList<>();
                    dot_one.setImageResource(R.drawable.circular_ring);
                    dot_two.setImageResource(R.drawable.circular_ring);
                    dot_three.setImageResource(R.drawable.circular_ring);
                    dot_four.setImageResource(R.drawable.circular_ring);
                }

            }
        };


        drawer = findViewById(R.id.drawer_layout);
        // Only the open and closed callbacks matter here. They keep check_drwr in step with the
        // drawer, including when it is dragged by hand.
        drawer.addDrawerListener(
                new DrawerLayout.DrawerListener() {
                    @Override
                    public void onDrawerSlide(View drawerView, float slideOffset) {
                    }

                    @Override
                    public void onDrawerOpened(View drawerView) {
                        check_drwr = true;
                    }

                    @Override
                    public void onDrawerClosed(View drawerView) {
                        check_drwr = false;
                    }

                    @Override
                    public void onDrawerStateChanged(int newState) {
                    }
                });

        LinearLayout dr_btn = findViewById(R.id.dr_btn);
        dr_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Chooses between open and close from check_drwr, which the listener keeps
                // current.
                if (!check_drwr)
                    drawer.openDrawer(Gravity.LEFT);
                else
                    drawer.closeDrawer(Gravity.LEFT);

            }
        });

        ImageView close = findViewById(R.id.close_dr_btn);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawer.closeDrawer(Gravity.LEFT);
            }
        });


        // Sets the media stream to its maximum volume each time this screen is created. Passing
        // flags 0 means no volume UI is shown.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);


        // Must be assigned before any handler that reads it can run. The start button reads the
        // "sw" switch and the runnable reads the saved PIN.
        yourPreference = YourPreference.getInstance(this);

        strt_btn = findViewById(R.id.strt_btn);
        set_btn = findViewById(R.id.set_btn);
        parent_bg = findViewById(R.id.parent_bg);
        about_btn = findViewById(R.id.about_btn);
        tips_btn = findViewById(R.id.tip_btn);
        share_btn = findViewById(R.id.share_btn);

        inst_txt = findViewById(R.id.inst_txt);
        inst_btn = findViewById(R.id.inst_btn);
        rate_btn = findViewById(R.id.rate_btn);
        sig_icon_btn = findViewById(R.id.sig_icon_btn);


        rate_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchMarket();
            }
        });


        inst_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                // Passes a frm_set extra to IntroActivity, so that screen can tell it was opened
                // from here.
                bundle.putString("frm_set", "hello_st");

                Intent intent = new Intent(New_Sensor_Activity.this, IntroActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });


        tips_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(New_Sensor_Activity.this, Tips.class);
                startActivity(intent);
            }
        });


        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Builds a store web link from this app's own package name and shares it as plain
                // text through the system chooser.
                String url = "http://play.google.com/store/apps/details?id=" + getPackageName();

                ShareCompat.IntentBuilder.from(New_Sensor_Activity.this)
                        .setType("text/plain")
                        .setChooserTitle("Chooser title")
                        .setText(url)
                        .startChooser();

            }
        });

        about_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(New_Sensor_Activity.this, About_Us.class);
                startActivity(intent);
            }
        });

        sig_icon_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the store listing of another app, identified by its package id.
                moreApps("com.telbenex.digitalsignature");
            }
        });


        service = new Intent(this, MyService.class);


        // Restores the armed or idle look from the static check_ser flag. That flag keeps its
        // value for the life of the process, even when this activity is recreated.
        if (check_ser) {
            strt_btn.setImageResource(R.drawable.main_btn_red);
            parent_bg.setBackgroundResource(R.drawable.red_bg);
            inst_txt.setText("Press The Above Button To DeActivate The Alarm");
        } else if (!check_ser) {
            strt_btn.setImageResource(R.drawable.main_btn_blue);
            parent_bg.setBackgroundResource(R.drawable.blue_bg);
            inst_txt.setText("Put Your Phone In a Fixed Place and Press The Activate Button");
        }


        strt_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Idle: starts the service only when IS_SERVICE_RUNNING is false, so a running
                // service is not started twice. The red look is applied only in that case, but
                // check_ser becomes true either way.
                if (!check_ser) {
                    if (!IS_SERVICE_RUNNING) {
                        service.setAction(Constants.ACTION.STARTFOREGROUND_ACTION);
                        IS_SERVICE_RUNNING = true;
                        startService(service);


                        strt_btn.setImageResource(R.drawable.main_btn_red);
                        parent_bg.setBackgroundResource(R.drawable.red_bg);
                        inst_txt.setText("Press The Above Button To DeActivate The Alarm");
                    }
                    check_ser = true;
                } else if (check_ser) {
                    // Armed, with the PIN switch on: opens the PIN popup unless one is already
                    // showing. Disarming then happens in the runnable after a correct PIN.
                    if (yourPreference.get_sw("sw")) {

                        if (enter_pin_window == null) {
                            show_pass_layout();
                        }

                    } else {
                        // Armed, with the PIN switch off: disarms at once, using the same steps as
                        // the correct-PIN path in the runnable.
                        if (IS_SERVICE_RUNNING) {
                            service.setAction(Constants.ACTION.STOPFOREGROUND_ACTION);
                            IS_SERVICE_RUNNING = false;
                            stopService(service);


                            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                interstitialAd.show();
                            }

                            strt_btn.setImageResource(R.drawable.main_btn_blue);
                            parent_bg.setBackgroundResource(R.drawable.blue_bg);
                            inst_txt.setText("Put Your Phone In a Fixed Place and Press The Activate Button");
                        }
                        check_ser = false;
                    }
                }


            }
        });


        set_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(New_Sensor_Activity.this, Settings.class);
                startActivity(intent);


                // An ad may show only when the shared counter is even before it is incremented.
                // Starting from 0, the first tap may show one (0), the second does not (1), and
                // the third may (2).
                if (Fix_Val.setingsBtnAdCounter % 2 == 0) {
                    if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    }
                }

                Fix_Val.setingsBtnAdCounter++;

            }
        });


    }


    /**
     * Builds the full-screen PIN popup. The PopupWindow is sized to the display's pixel width and
     * height, the keypad is wired, the digit list is reset, and the content is animated in and
     * shown centred. The popup is focusable and ignores outside touches, so it closes only through
     * a correct PIN, the back image or the dismiss it triggers itself.
     */
    void show_pass_layout() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        // Inflated with no parent, because the PopupWindow supplies the container.
        pass_view = LayoutInflater.from(this).inflate(R.layout.main_pass_layout, null);

        //init_main_passLay_controls
        init_pass_ui(pass_view);

        //pass layout clkListners
        init_clkListners();


        // Reset before the popup is shown, because any key press reads this list in process_code.
        arrayList = new ArrayList<>();


        enter_pin_window = new PopupWindow(pass_view, width, height);
        enter_pin_window.setBackgroundDrawable(new ColorDrawable());
        enter_pin_window.setOutsideTouchable(false);
        enter_pin_window.setFocusable(true);


        Animation startAnimation = AnimationUtils.loadAnimation(this, R.anim.tone_anim);
        startAnimation.reset();
        pass_view.clearAnimation();
        pass_view.startAnimation(startAnimation);


        enter_pin_window.showAtLocation(pass_view, Gravity.CENTER, 0, 0);

        // Clearing the field on dismiss, whatever caused it, lets the start button open a new
        // popup later.
        enter_pin_window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                enter_pin_window = null;
            }
        });

        pass_bk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (enter_pin_window != null)
                    enter_pin_window.dismiss();
            }
        });
    }

    /**
     * Looks up the keypad, dot, back and label views inside the inflated popup. It must run before
     * init_clkListners, which reads these fields.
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


        dot_one = view.findViewById(R.id.dot_one);
        dot_two = view.findViewById(R.id.dot_two);
        dot_three = view.findViewById(R.id.dot_three);
        dot_four = view.findViewById(R.id.dot_four);

        pass_bk = view.findViewById(R.id.pass_bk);


        tv = view.findViewById(R.id.tv);

        d1 = view.findViewById(R.id.d1);
        d2 = view.findViewById(R.id.d2);
        d3 = view.findViewById(R.id.d3);
        d4 = view.findViewById(R.id.d4);


    }

    /**
     * Each digit key and the cross key send their view tag, converted to text, to process_code.
     * The value entered therefore comes from the tags set in main_pass_layout, not from the field
     * names.
     */
    private void init_clkListners() {

        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                process_code(String.valueOf(one.getTag()));
            }
        });

        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                process_code(String.valueOf(two.getTag()));
            }
        });

        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                process_code(String.valueOf(three.getTag()));
            }
        });

        four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                process_code(String.valueOf(four.getTag()));
            }
        });

        five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                process_code(String.valueOf(five.getTag()));
            }
        });

        six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                process_code(String.valueOf(six.getTag()));
            }
        });

        seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                process_code(String.valueOf(seven.getTag()));
            }
        });

        eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                process_code(String.valueOf(eight.getTag()));
            }
        });

        nine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                process_code(String.valueOf(nine.getTag()));
            }
        });

        zero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                process_code(String.valueOf(zero.getTag()));
            }
        });

        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                process_code(String.valueOf(cross.getTag()));
            }
        });


        tick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    /**
     * Updates the typed entries and redraws the four dots from the list size. A tag equal to
     * "cross" removes the last entry and does nothing on an empty list. Any other text is appended
     * only while fewer than four entries are held, so a fifth digit is ignored. Example: with [1,
     * 2], cross leaves [1] and one filled dot.
     */
    private void process_code(String btn_txt) {

        if (btn_txt.equals("cross")) {
            if (arrayList.size() > 0) {
                arrayList.remove(arrayList.size() - 1);
            }
        } else {
            if (arrayList.size() < 4) {
                arrayList.add(btn_txt);
            }
        }


        // A separate if rather than part of the chain below, so an empty list after a cross clears
        // all four dots.
        if (arrayList.size() == 0) {
            dot_one.setImageResource(R.drawable.circular_ring);
            dot_two.setImageResource(R.drawable.circular_ring);
            dot_three.setImageResource(R.drawable.circular_ring);
            dot_four.setImageResource(R.drawable.circular_ring);
        }

        if (arrayList.size() == 1) {
            dot_one.setImageResource(R.drawable.filled_ring_small);
            dot_two.setImageResource(R.drawable.circular_ring);
            dot_three.setImageResource(R.drawable.circular_ring);
            dot_four.setImageResource(R.drawable.circular_ring);
        } else if (arrayList.size() == 2) {
            dot_one.setImageResource(R.drawable.filled_ring_small);
            dot_two.setImageResource(R.drawable.filled_ring_small);
            dot_three.setImageResource(R.drawable.circular_ring);
            dot_four.setImageResource(R.drawable.circular_ring);
        } else if (arrayList.size() == 3) {
            dot_one.setImageResource(R.drawable.filled_ring_small);
            dot_two.setImageResource(R.drawable.filled_ring_small);
            dot_three.setImageResource(R.drawable.filled_ring_small);
            dot_four.setImageResource(R.drawable.circular_ring);

        } else if (arrayList.size() == 4) {
            dot_one.setImageResource(R.drawable.filled_ring_small);
            dot_two.setImageResource(R.drawable.filled_ring_small);
            dot_three.setImageResource(R.drawable.filled_ring_small);
            dot_four.setImageResource(R.drawable.filled_ring_small);
            // Four entries schedule the check 500 ms later. Extra digit taps at four post it
            // again, and the runnable's removeCallbacks drops those queued copies.
            handler.postDelayed(runnable, 500);
        }
    }

    private void launchMarket() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " Something happened", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same as launchMarket, but for the given package id, and it logs the built URI first.
     */
    private void moreApps(String url) {
        Uri uri = Uri.parse("market://details?id=" + url);
        Log.d("adasacacasc",String.valueOf(uri));

        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " Something happened", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Creates the interstitial and starts loading it with the listener attached. Showing it is
     * left to the disarm and settings click paths, which check isAdLoaded first.
     */
    private void showInterAd() {

        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this, getString(R.string.inter_ad));

        final InterstitialAdListener listener = new InterstitialAdListener() {

            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
                // Requests the next ad after each dismissal, so a later disarm or settings tap can
                // show one. A load error is only logged.
                interstitialAd.loadAd();
            }

            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };

        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(listener)
                        .build());
    }


    /**
     * Requests a native banner ad. When it loads, the listener passes it to inflateAd, which
     * builds the banner inside the container.
     */
    private void showNativeBannerAd() {

        // Instantiate a NativeBannerAd object.
        nativeBannerAd = new NativeBannerAd(this, getString(R.string.native_banner_ad));


        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(TAG, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");
                // Only inflate the ad that is currently requested
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Inflate Native Banner Ad into Container
                inflateAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d(TAG, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(TAG, "Native ad impression logged!");
            }
        };

        // Request an ad
        nativeBannerAd.loadAd(
                nativeBannerAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    /**
     * Inflates native_banner_ad_layout into native_banner_ad_container and fills the title, social
     * context, sponsored label and call to action from the ad. It then registers the title and
     * button as click targets, with the icon view as the ad's media view.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {

        // Unregister last ad
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        nativeBannerAdView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, nativeAdLayout, false);
        nativeAdLayout.addView(nativeBannerAdView);

        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = nativeBannerAdView.findViewById(R.id.ad_choices_container);
        // The options view is tied to both the ad and its layout. The container is emptied first,
        // so only this icon remains at index 0.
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
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Registering after the text is set links the inflated banner, its icon and the two
        // clickable views to this ad, so taps on them are handled as ad clicks.
        nativeBannerAd.registerViewForInteraction(nativeBannerAdView, nativeAdIconView, clickableViews);

    }

    @Override
    protected void onDestroy() {
        // Releases both ads, drops a pending PIN check and closes a PIN popup still showing.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
        handler.removeCallbacks(runnable);
        if (enter_pin_window != null) {
            enter_pin_window.dismiss();
        }
        super.onDestroy();
    }



}
