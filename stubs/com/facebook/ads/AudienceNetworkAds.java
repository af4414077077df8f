// Stand-in for the Audience Network ad SDK, which no registry here serves: no network, no real ads.
package com.facebook.ads;

import android.content.Context;

/** The SDK's start: ads load only once it is initialised. */
public class AudienceNetworkAds {

    private static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }
}
