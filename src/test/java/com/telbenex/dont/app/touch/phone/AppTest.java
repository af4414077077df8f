package com.telbenex.dont.app.touch.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;

/**
 * What the screen tests share: a fresh app state (the app keeps its armed state and its settings
 * in statics), media that plays, and ways to press keys and read what a screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    Application app;
    YourPreference prefs;

    @Before
    public void freshApp() {
        MyService.IS_SERVICE_RUNNING = false;
        MyService.check_ser = false;
        Fix_Val.setingsBtnAdCounter = 2;
        YourPreference.yourPreference = null;
        app = RuntimeEnvironment.getApplication();
        prefs = YourPreference.getInstance(app);
        // The host's player knows no media; every tone plays for 2 s here.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    Intent nextStartedActivity() {
        return shadowOf(app).getNextStartedActivity();
    }

    PopupWindow latestPopup() {
        return shadowOf(app).getLatestPopupWindow();
    }

    /** Presses the keypad keys tagged with each character ('x' is cross, 't' tick). */
    static void press(View keypad, String keys) {
        for (char key : keys.toCharArray()) {
            String tag = key == 'x' ? "cross" : key == 't' ? "tick" : String.valueOf(key);
            View view = keypad.findViewWithTag(tag);
            assertNotNull("no key " + tag, view);
            view.performClick();
        }
    }

    /** Taps the one view of the screen that shows the word. */
    static void tap(Activity activity, String word) {
        View root = activity.getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(word, 1, found.size());
        found.get(0).performClick();
        idle();
    }

    /** The texts a person sees in a view tree, in order. */
    static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                sb.append(texts(group.getChildAt(i)));
            }
        }
        return sb.toString();
    }

    static int drawableRes(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
