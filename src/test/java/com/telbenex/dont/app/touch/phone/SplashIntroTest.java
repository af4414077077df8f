/*
 * Covers launch routing and the intro. The splash goes to the intro on first run and to the main
 * screen once the intro has been completed, and the intro behaves differently when opened from
 * inside the app. The inst preference carries completion from one run to the next.
 */
package com.telbenex.dont.app.touch.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashIntroTest extends AppTest {

    /** Starts the launcher activity and waits out its 2 s splash. */
    private Intent launch() throws InterruptedException {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertTrue(texts(splash.findViewById(R.id.activity_splash)).contains("Keeps your phone"));
        Intent next = null;
        // Polls every 100 ms for up to 6 s of real time, well past the 2 s splash.
        for (int i = 0; i < 60 && next == null; i++) {
            Thread.sleep(100);
            next = nextStartedActivity();
        }
        assertNotNull("the splash opened nothing", next);
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void firstRunGoesThroughThreeSlidesToTheMainScreen() throws Exception {
        Intent intro = launch();
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());

        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class, intro).setup().get();
        idle();
        String shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Alarm Protection"));
        // No SKIP control is shown on the intro slides.
        assertFalse(shown, shown.contains("SKIP"));
        tap(activity, "NEXT");
        assertTrue(texts(activity.getWindow().getDecorView()).contains("How To Activate?"));
        tap(activity, "NEXT");
        assertTrue(texts(activity.getWindow().getDecorView()).contains("PIN protection system"));
        // The completion flag is written only on DONE.
        assertFalse(prefs.get_inst("inst"));

        // DONE marks the intro completed, finishes it and opens the main screen.
        tap(activity, "DONE");
        assertTrue(prefs.get_inst("inst"));
        assertTrue(activity.isFinishing());
        assertEquals(New_Sensor_Activity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterRunsOpenTheMainScreen() throws Exception {
        prefs.set_inst("inst", true);
        assertEquals(New_Sensor_Activity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void introOpenedFromTheAppOnlyClosesOnDone() {
        // The frm_set extra is the one the drawer and settings screens add when they open the
        // intro.
        Intent intent = new Intent(app, IntroActivity.class).putExtra("frm_set", "hello_st");
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class, intent).setup().get();
        idle();
        tap(activity, "NEXT");
        tap(activity, "NEXT");
        tap(activity, "DONE");
        assertTrue(activity.isFinishing());
        // Here DONE only finishes, and no main screen is started.
        assertNull(nextStartedActivity());
    }
}
