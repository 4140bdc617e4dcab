/*
 * Builds the Qualified screen through Robolectric's activity controller, which creates, starts and
 * resumes it as Android would, then prints its package, its title, the URL its WebView last loaded
 * and its component fields.
 */
package com.brividor.Fifa2018;

import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the host's part, as Android would, and prints what the screen shows. Run it
 * with mvn test -Dtest=QualifiedLaunch.
 */
@RunWith(RobolectricTestRunner.class)
public class QualifiedLaunch {
    @Test
    public void start() {
        Qualified screen = Robolectric.buildActivity(Qualified.class).setup().get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // The form's content layout holds the arrangement first, and the WebView is that
        // arrangement's first child; any other layout order makes these casts fail.
        WebView webView = (WebView) ((ViewGroup) layout.getChildAt(0)).getChildAt(0);
        System.out.println("Package: " + screen.getPackageName());
        System.out.println("Title: " + screen.getTitle());
        System.out.println("Web viewer loaded: " + shadowOf(webView).getLastLoadedUrl());
        System.out.println("Components: Horizontal_Arrangement1 " + screen.Horizontal_Arrangement1 + " holding Web_Viewer1 " + screen.Web_Viewer1
            + ", AdMob_Banner1 " + screen.AdMob_Banner1 + ", AdMob_Interstitial1 " + screen.AdMob_Interstitial1);
    }
}
