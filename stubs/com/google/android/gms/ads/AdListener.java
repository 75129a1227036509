// Stand-in for Google's ad service (not served by any registry here, and not rebuilt):
// no ad ever loads, so nothing calls it.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
