// Stand-in for the Audience Network ad SDK, which no registry here serves: no network, no real ads.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/** The ad's choices mark. */
public class AdOptionsView extends TextView {

    public AdOptionsView(Context context, NativeBannerAd ad, NativeAdLayout layout) {
        super(context);
        setText("Ad");
    }
}
