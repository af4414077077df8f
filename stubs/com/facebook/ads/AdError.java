// Stand-in for the Audience Network ad SDK, which no registry here serves: no network, no real ads.
package com.facebook.ads;

/** Why a load failed. */
public class AdError {

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
