package com.telbenex.dont.app.touch.phone;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The README's start command (mvn test -Dtest=StartApp; not part of the test run): launches the
 * launcher activity as Android would, waits out the splash, then creates each screen the app asks
 * for and prints what it shows. On the intro it presses the bottom button until Done.
 */
public class StartApp extends AppTest {

    private static void print(Activity activity) {
        System.out.println("=== " + activity.getClass().getSimpleName());
        System.out.print(texts(activity.getWindow().getDecorView()));
    }

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(Splash.class).setup().get();
        print(activity);
        Intent next = null;
        for (int i = 0; i < 60 && next == null; i++) {
            Thread.sleep(100);
            next = nextStartedActivity();
        }
        while (next != null) {
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(screen, next).setup().get();
            idle();
            print(activity);
            while (activity instanceof IntroActivity && !activity.isFinishing()) {
                String word = texts(activity.getWindow().getDecorView()).contains("DONE") ? "DONE" : "NEXT";
                System.out.println("--- " + word + " pressed");
                tap(activity, word);
                if (!activity.isFinishing()) {
                    print(activity);
                }
            }
            next = nextStartedActivity();
        }
    }
}
