// Stand-in for the Google Mobile Ads listener, which is not rebuilt here: the callback that
// MainActivity overrides. The stand-in interstitial loads no ad, so it is never called.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
