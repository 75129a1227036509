// Stand-in for Google's ad service (not served by any registry here, and not rebuilt):
// a request that no ad network receives.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
