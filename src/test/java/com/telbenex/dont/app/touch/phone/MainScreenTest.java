/*
 * Drives the main sensor screen: arming and disarming through the start button, the PIN popup when
 * a PIN and its switch are set, the drawer and its links, the settings ad counter and the banner.
 * Service starts and stops are read from the application's recorded intents, and shown ads are
 * counted from log lines under one tag.
 */
package com.telbenex.dont.app.touch.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends AppTest {

    /**
     * The log message adsShown counts; each match stands for one interstitial shown.
     */
    private static final String AD_SHOWN = "Interstitial ad displayed.";

    private ActivityController<New_Sensor_Activity> controller;
    private New_Sensor_Activity activity;

    private void open() {
        controller = Robolectric.buildActivity(New_Sensor_Activity.class).setup();
        activity = controller.get();
        idle();
    }

    private void tapStart() {
        activity.findViewById(R.id.strt_btn).performClick();
        idle();
    }

    /**
     * Returns true only when button, background and text all show the armed look; otherwise it
     * asserts the full unarmed look, so a half-switched screen fails instead of reading as false.
     */
    private boolean armedLook() {
        int button = drawableRes(activity.findViewById(R.id.strt_btn));
        int background = shadowOf(activity.findViewById(R.id.parent_bg).getBackground()).getCreatedFromResId();
        String text = ((TextView) activity.findViewById(R.id.inst_txt)).getText().toString();
        if (button == R.drawable.main_btn_red && background == R.drawable.red_bg && text.contains("DeActivate")) {
            return true;
        }
        assertEquals(R.drawable.main_btn_blue, button);
        assertEquals(R.drawable.blue_bg, background);
        assertTrue(text, text.contains("Press The Activate Button"));
        return false;
    }

    /** Lets the drawer slide: the host draws no frames, so its scroll is stepped here. */
    private static void slide(DrawerLayout drawer) {
        // Sixty 16 ms steps give 960 ms of main-looper time, enough for the drawer to settle
        // before its state is checked.
        for (int frame = 0; frame < 60; frame++) {
            idleFor(16);
            drawer.computeScroll();
        }
    }

    private long adsShown() {
        return ShadowLog.getLogsForTag("mnkjikl").stream().filter(log -> log.msg.equals(AD_SHOWN)).count();
    }

    @Test
    public void activateStartsTheForegroundServiceAndTheScreenStaysRed() {
        open();
        assertFalse(armedLook());
        tapStart();
        assertTrue(armedLook());

        // The screen only asks for the service to start; the test builds the service from that
        // intent to check its foreground notification and channel.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(Constants.ACTION.STARTFOREGROUND_ACTION, start.getAction());
        MyService service = Robolectric.buildService(MyService.class, start).create().startCommand(0, 1).get();
        assertEquals(Constants.NOTIFICATION_ID.FOREGROUND_SERVICE, shadowOf(service).getLastForegroundNotificationId());
        android.app.Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Protection Activated", notification.extras.getString(NotificationCompat.EXTRA_TITLE));
        assertEquals("2", notification.getChannelId());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("2"));

        // Recreating the activity shows that the armed look comes from state that outlives the old
        // instance, not from its fields.
        controller.recreate();
        activity = controller.get();
        assertTrue(armedLook());
    }

    @Test
    public void withoutPinTheButtonStopsTheServiceAndShowsTheLoadedAd() {
        open();
        tapStart();
        ServiceController<MyService> service =
                Robolectric.buildService(MyService.class, shadowOf(app).getNextStartedService()).create();

        // Without a PIN, the second tap disarms at once: the stop intent names MyService and one
        // interstitial is shown.
        tapStart();
        assertFalse(armedLook());
        Intent stop = shadowOf(app).getNextStoppedService();
        assertEquals(MyService.class.getName(), stop.getComponent().getClassName());
        assertEquals(1, adsShown());
        service.destroy();
        assertFalse(shadowOf(service.get()).isLastForegroundNotificationAttached());

        // Arming again works, and the ad has been loaded again for the next disarm.
        tapStart();
        assertTrue(armedLook());
        tapStart();
        assertEquals(2, adsShown());
    }

    /** With PIN 1904 asked, arms and taps again: the PIN popup opens. */
    private void armAndTapWithPin() {
        prefs.save_pass("pass", "1904");
        // Both a stored PIN and the switch are needed; SettingsTest shows that with the switch off
        // the second tap stops the service directly.
        prefs.set_sw("sw", true);
        open();
        tapStart();
        tapStart();
    }

    @Test
    public void withPinTheRightPinStopsTheServiceAndAWrongOneClears() {
        armAndTapWithPin();
        PopupWindow popup = latestPopup();
        assertTrue(popup.isShowing());
        // The popup opens while the screen stays armed, and nothing stops until the right PIN is
        // entered.
        assertTrue(armedLook());
        View keypad = popup.getContentView();

        // The fourth wrong digit triggers the check; after the 500 ms wait the prompt reads Wrong
        // PIN and the first dot is a ring again.
        press(keypad, "1905");
        idleFor(500);
        TextView prompt = keypad.findViewById(R.id.tv);
        assertEquals("Wrong PIN", prompt.getText().toString());
        assertEquals(R.drawable.circular_ring, drawableRes(keypad.findViewById(R.id.dot_one)));
        assertTrue(popup.isShowing());
        // No stop intent yet, so a wrong PIN leaves the service armed.
        assertNull(shadowOf(app).getNextStoppedService());

        press(keypad, "1904");
        idleFor(500);
        assertFalse(popup.isShowing());
        assertNotNull(shadowOf(app).getNextStoppedService());
        assertFalse(armedLook());
    }

    @Test
    public void pinKeysDeleteIgnoreAFifthDigitAndBackCloses() {
        armAndTapWithPin();
        View keypad = latestPopup().getContentView();
        ImageView dotOne = keypad.findViewById(R.id.dot_one);
        ImageView dotFour = keypad.findViewById(R.id.dot_four);

        // Cross on empty input leaves dot one a ring; '19x' then fills one dot and clears the
        // second, leaving the input as 1.
        press(keypad, "x");
        assertEquals(R.drawable.circular_ring, drawableRes(dotOne));
        press(keypad, "19x");
        assertEquals(R.drawable.filled_ring_small, drawableRes(dotOne));
        assertEquals(R.drawable.circular_ring, drawableRes(keypad.findViewById(R.id.dot_two)));
        // With 1 already entered, '904' completes 1904 and the trailing 7 is ignored, so dot four
        // stays filled and the check disarms.
        press(keypad, "9047");
        assertEquals(R.drawable.filled_ring_small, drawableRes(dotFour));
        idleFor(500);
        assertFalse(latestPopup().isShowing());
        assertFalse(armedLook());

        tapStart();
        tapStart();
        PopupWindow popup = latestPopup();
        // Back only dismisses the popup: the screen stays armed and the next tap opens a new
        // popup.
        popup.getContentView().findViewById(R.id.pass_bk).performClick();
        assertFalse(popup.isShowing());
        assertTrue(armedLook());
        tapStart();
        assertTrue(latestPopup() != popup && latestPopup().isShowing());
    }

    @Test
    public void drawerOpensClosesAndItsItemsOpenTheirScreens() {
        open();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Each tap on the menu button toggles the drawer, and the close button inside it also
        // closes it.
        activity.findViewById(R.id.dr_btn).performClick();
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        activity.findViewById(R.id.dr_btn).performClick();
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        activity.findViewById(R.id.dr_btn).performClick();
        slide(drawer);
        activity.findViewById(R.id.close_dr_btn).performClick();
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));

        activity.findViewById(R.id.about_btn).performClick();
        assertEquals(About_Us.class.getName(), nextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.tip_btn).performClick();
        assertEquals(Tips.class.getName(), nextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.policyTv).performClick();
        assertEquals(PrivacyPolicy.class.getName(), nextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.inst_btn).performClick();
        // The intro opened from here carries the frm_set extra, which SplashIntroTest shows makes
        // DONE finish the intro without opening the main screen.
        Intent intro = nextStartedActivity();
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals("hello_st", intro.getStringExtra("frm_set"));

        // Share wraps a text send in a chooser, and its text ends with the store details link for
        // this package.
        activity.findViewById(R.id.share_btn).performClick();
        Intent chooser = nextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));

        activity.findViewById(R.id.rate_btn).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), nextStartedActivity().getDataString());
        activity.findViewById(R.id.sig_icon_btn).performClick();
        assertEquals("market://details?id=com.telbenex.digitalsignature", nextStartedActivity().getDataString());

        // With no store app on the phone, both links say so instead of crashing.
        shadowOf(app).checkActivities(true);
        // checkActivities makes a start with no matching activity fail, and the screen answers
        // with a toast instead.
        activity.findViewById(R.id.rate_btn).performClick();
        assertEquals(" Something happened", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        activity.findViewById(R.id.sig_icon_btn).performClick();
        assertEquals(" Something happened", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsButtonOpensSettingsWithTheAdOnEveryOtherTap() {
        open();
        // With the counter reset to 2 before each test, taps one and three show an ad and tap two
        // does not, giving counts 1, 1 and 2; every tap still opens Settings.
        for (int tap = 1; tap <= 3; tap++) {
            activity.findViewById(R.id.set_btn).performClick();
            idle();
            assertEquals(Settings.class.getName(), nextStartedActivity().getComponent().getClassName());
            assertEquals(tap == 3 ? 2 : 1, adsShown());
        }
    }

    @Test
    public void adsAreInitialisedLoadedAndTheBannerIsBound() {
        open();
        // Opening the screen initialises the ad SDK and binds exactly one native banner view that
        // shows a sponsor label and a call to action.
        assertTrue(com.facebook.ads.AudienceNetworkAds.isInitialized(app));
        ViewGroup container = activity.findViewById(R.id.native_banner_ad_container);
        assertEquals(1, container.getChildCount());
        String banner = texts(container);
        assertTrue(banner, banner.contains("Sponsored") && banner.contains("Open"));
    }
}
