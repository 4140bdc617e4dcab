package com.google.appinventor.components.runtime;

import android.view.View;

/**
 * Plain stand-in for the AdMob banner component; no ad service is reached. Its view is an empty
 * placeholder, hidden as a banner is while it has no ad, and LoadAd raises AdLoaded at once, as
 * if an ad had been served.
 */
public class ThunkableAdMobBanner implements Component {
    private final View placeholder;
    private String adUnitId;
    private boolean testMode;

    public ThunkableAdMobBanner(ComponentContainer container) {
        placeholder = new View(container.$context());
        placeholder.setVisibility(View.GONE);
        container.$add(placeholder);
    }

    public void AdUnitID(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void TestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public void Visible(boolean visible) {
        placeholder.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void LoadAd() {
        EventDispatcher.dispatchEvent(this, "AdLoaded");
    }
}
