// Stand-in for the Google Mobile Ads interstitial, which is not rebuilt here: it loads and shows
// nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    /**
     * Does nothing; the library's interstitial fetches an ad, calls the listener's onAdLoaded, and
     * requires setAdUnitId beforehand.
     */
    public void loadAd(AdRequest request) {
    }

    public void show() {
    }
}
