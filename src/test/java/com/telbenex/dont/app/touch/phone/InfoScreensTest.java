/*
 * Checks the read-only screens against their bundled resources: the privacy page's asset URL and
 * content, the tips pager's first two pages, and the about text. Each test builds the activity
 * through its full lifecycle and reads what is shown.
 */
package com.telbenex.dont.app.touch.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class InfoScreensTest extends AppTest {

    @Test
    public void privacyPolicyLoadsTheBundledPage() throws Exception {
        PrivacyPolicy activity = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertEquals("file:///android_asset/trackappsprivacypolicy.html", url);
        // Strips the asset URL prefix to open the same file through AssetManager, which proves the
        // page ships with the app and is not just referenced.
        try (InputStream page = app.getAssets().open(url.substring("file:///android_asset/".length()))) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("motion sensor"));
        }
    }

    @Test
    public void tipsShowTheFirstTipAndSwipeToTheNext() {
        Tips activity = Robolectric.buildActivity(Tips.class).setup().get();
        idle();
        String[] titles = app.getResources().getStringArray(R.array.titles);
        String[] descriptions = app.getResources().getStringArray(R.array.descriptions);
        // Equal lengths matter because Tips indexes descriptions by the title's position.
        assertEquals(titles.length, descriptions.length);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertTrue(texts(pager).startsWith(titles[0] + "\n" + descriptions[0]));
        // Jumping to page 1 without smooth scrolling and then idling lets the pager instantiate
        // that page before its texts are read.
        pager.setCurrentItem(1, false);
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(texts(pager).contains(titles[1] + "\n" + descriptions[1]));
    }

    @Test
    public void aboutSaysWhatTheAppDoes() {
        About_Us activity = Robolectric.buildActivity(About_Us.class).setup().get();
        assertTrue(texts(activity.getWindow().getDecorView()).contains("alarm sounds"));
    }
}
