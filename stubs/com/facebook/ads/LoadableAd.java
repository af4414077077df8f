// Stand-in for the Audience Network ad SDK, which no registry here serves: no network, no real ads.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * What the interstitial and the native banner share: a load config that carries the listener,
 * and a load that reports onAdLoaded on the main thread, or onError before the SDK is initialised.
 */
public abstract class LoadableAd<L extends AdListener> implements Ad {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    L listener;
    boolean loaded;

    public class LoadConfigBuilder {
        public LoadConfigBuilder withAdListener(L adListener) {
            listener = adListener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig();
        }
    }

    public class LoadConfig {
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadConfig config) {
        loadAd();
    }

    public void loadAd() {
        mainHandler.post(() -> {
            if (!AudienceNetworkAds.isInitialized(null)) {
                listener.onError(this, new AdError("SDK not initialized"));
                return;
            }
            loaded = true;
            listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        loaded = false;
    }
}
