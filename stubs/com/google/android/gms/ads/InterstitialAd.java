// Stand-in for Google's ad service (not served by any registry here, and not rebuilt):
// there is no ad network here, so no ad ever loads, isLoaded() answers false and show() shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }

    public boolean isLoaded() {
        // Always false here; the library's turns true once an ad has loaded.
        return false;
    }

    public void show() {
    }
}
