/*
 * Exercises the settings screen: choosing and previewing an alarm tone, setting a first PIN,
 * changing an existing one, the PIN switch and how the main screen obeys it, and the intro and
 * back buttons. Every check goes through the stored preferences or the popups the screen opens,
 * using the shared keypad helpers.
 */
package com.telbenex.dont.app.touch.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.facebook.ads.AudienceNetworkAds;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

public class SettingsTest extends AppTest {

    private Settings open() {
        // Initialises the ad SDK before the activity is built, so the banner can bind when the
        // screen opens.
        AudienceNetworkAds.initialize(app);
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        idle();
        return settings;
    }

    private static String prompt(PopupWindow popup) {
        return ((TextView) popup.getContentView().findViewById(R.id.tv)).getText().toString();
    }

    @Test
    public void pickedToneIsSavedAndPlayLoopsItUntilStop() {
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        Settings settings = open();
        Spinner spinner = settings.findViewById(R.id.spinner1);
        assertEquals("Tone 1", spinner.getSelectedItem());
        // Selecting position 2 saves index 2 and later plays tone3, the same zero-based mapping
        // the service uses.
        spinner.setSelection(2);
        idle();
        assertEquals(2, prefs.get_tone("tone"));

        ImageView play = settings.findViewById(R.id.play_btn);
        play.performClick();
        assertEquals(R.drawable.stop_icon, drawableRes(play));
        ShadowMediaPlayer tone = shadowOf(players.get(0));
        assertEquals(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.tone3),
                tone.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, tone.getState());
        assertTrue(players.get(0).isLooping());

        // A second tap stops and releases the same player instead of creating a new one.
        play.performClick();
        assertEquals(R.drawable.play_icon, drawableRes(play));
        assertEquals(ShadowMediaPlayer.State.END, tone.getState());
        assertEquals(1, players.size());
    }

    @Test
    public void firstPinNeedsFourDigitsThenTurnsTheSwitchOn() {
        Settings settings = open();
        SwitchButton sw = settings.findViewById(R.id.sw_btn);
        // With no PIN stored, the switch starts disabled.
        assertFalse(sw.isEnabled());

        settings.findViewById(R.id.pin_btn).performClick();
        PopupWindow popup = latestPopup();
        View keypad = popup.getContentView();
        assertEquals("Enter 4 Digit PIN", prompt(popup));
        // Tick after only three digits saves nothing and keeps the popup open.
        press(keypad, "190t");
        assertEquals("", prefs.get_pass("pass"));
        assertTrue(popup.isShowing());
        // The fifth digit is dropped, so the four slots read 1904.
        press(keypad, "45");
        StringBuilder shown = new StringBuilder();
        for (int slot : new int[]{R.id.d1, R.id.d2, R.id.d3, R.id.d4}) {
            shown.append(((TextView) keypad.findViewById(slot)).getText());
        }
        assertEquals("1904", shown.toString());
        // Tick with four digits stores the PIN, closes the popup, and enables and turns on the
        // switch.
        press(keypad, "t");
        assertEquals("1904", prefs.get_pass("pass"));
        assertFalse(popup.isShowing());
        assertTrue(sw.isEnabled() && sw.isChecked());
        assertTrue(prefs.get_sw("sw"));
    }

    @Test
    public void changingThePinAsksThePreviousOneFirst() {
        prefs.save_pass("pass", "1904");
        Settings settings = open();
        settings.findViewById(R.id.pin_btn).performClick();
        PopupWindow popup = latestPopup();
        assertEquals("Enter Previous PIN", prompt(popup));
        // A wrong previous PIN changes the prompt but keeps the same popup open.
        press(popup.getContentView(), "1111t");
        assertEquals("Password Not Matched", prompt(popup));
        // Four crosses clear the wrong digits before the right PIN is typed.
        press(popup.getContentView(), "xxxx1904t");
        assertFalse(popup.isShowing());

        // Matching the previous PIN opens a second popup for the new one.
        PopupWindow second = latestPopup();
        assertEquals("Enter New PIN", prompt(second));
        press(second.getContentView(), "2580t");
        assertEquals("2580", prefs.get_pass("pass"));
        assertEquals("New Password Added", ShadowToast.getTextOfLatestToast());
        assertFalse(second.isShowing());
    }

    @Test
    public void theSwitchIsStoredAndTheMainScreenObeysIt() {
        prefs.save_pass("pass", "1904");
        prefs.set_sw("sw", true);
        Settings settings = open();
        SwitchButton sw = settings.findViewById(R.id.sw_btn);
        assertTrue(sw.isEnabled() && sw.isChecked());
        // Clicking the switch stores its new state at once.
        sw.performClick();
        assertFalse(prefs.get_sw("sw"));

        // Opened with the switch off, the main screen's second tap stops the service directly and
        // opens no PIN popup.
        New_Sensor_Activity main = Robolectric.buildActivity(New_Sensor_Activity.class).setup().get();
        main.findViewById(R.id.strt_btn).performClick();
        main.findViewById(R.id.strt_btn).performClick();
        assertNotNull(shadowOf(app).getNextStoppedService());
        assertEquals(null, latestPopup());

        sw.performClick();
        assertTrue(prefs.get_sw("sw"));
    }

    @Test
    public void introButtonOpensTheIntroAndBackCloses() {
        Settings settings = open();
        // The banner is bound on this screen too.
        assertTrue(texts(settings.findViewById(R.id.native_banner_ad_container)).contains("Sponsored"));
        settings.findViewById(R.id.intro_btn).performClick();
        Intent intro = nextStartedActivity();
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals("hello_st", intro.getStringExtra("frm_set"));
        // The back button finishes the settings screen.
        settings.findViewById(R.id.bk_btn).performClick();
        assertTrue(settings.isFinishing());
    }
}
