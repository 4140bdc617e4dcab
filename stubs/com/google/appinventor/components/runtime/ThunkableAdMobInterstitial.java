package com.google.appinventor.components.runtime;

/**
 * Plain stand-in for the AdMob interstitial component; no ad service is reached and it has no
 * view. LoadAd raises AdLoaded at once, as if an ad had been served.
 */
public class ThunkableAdMobInterstitial implements Component {
    private String adUnitId;
    private boolean testMode;

    public ThunkableAdMobInterstitial(ComponentContainer container) {
    }

    public void AdUnitID(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void TestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public void LoadAd() {
        EventDispatcher.dispatchEvent(this, "AdLoaded");
    }
}
