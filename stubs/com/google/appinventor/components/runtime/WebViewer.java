package com.google.appinventor.components.runtime;

import android.webkit.WebView;

/**
 * Small stand-in for the component runtime's WebViewer: an Android WebView in its container,
 * with a home URL.
 */
public class WebViewer implements Component {
    private final WebView webView;
    private String homeUrl = "";

    public WebViewer(ComponentContainer container) {
        webView = new WebView(container.$context());
        container.$add(webView);
    }

    /**
     * Only stores the URL; App Inventor's WebViewer also loads it when set.
     */
    public void HomeUrl(String url) {
        homeUrl = url;
    }

    /**
     * Loads the home URL.
     */
    public void GoHome() {
        webView.loadUrl(homeUrl);
    }

    public boolean CanGoBack() {
        return webView.canGoBack();
    }

    public void GoBack() {
        webView.goBack();
    }
}
