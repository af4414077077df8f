// Stand-in for the Audience Network ad SDK, which no registry here serves: no network, no real ads.
package com.facebook.ads;

/** An ad that the stand-in loads: what its listeners are handed. */
public interface Ad {
}
