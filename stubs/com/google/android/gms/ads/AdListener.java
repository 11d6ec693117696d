// Stand-in for the Google Mobile Ads SDK: the callbacks an app overrides; they do nothing here.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
