// Stand-in for the Google Mobile Ads SDK's AdListener (com.google.android.gms.ads.AdListener), which
// no registry here serves. It has the callbacks the app overrides; by default each does nothing.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdImpression() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
