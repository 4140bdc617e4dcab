package com.google.appinventor.components.runtime;

import android.app.ActionBar;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.reflect.Method;

/**
 * Small stand-in for the component runtime's Form: the screen's Activity. onCreate gives it a
 * vertical content layout, runs the screen's $define() and raises its Initialize event; the
 * property setters are those that the screen's blocks set.
 */
public abstract class Form extends Activity implements Component, ComponentContainer, HandlesEventDispatching {
    private static Form activeForm;
    private LinearLayout layout;
    private String aboutScreen;
    private String appName;
    private String sizing;

    public static Form getActiveForm() {
        return activeForm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activeForm = this;
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
        $define();
        // Raised at once here; App Inventor's Form posts Initialize to the UI thread and raises it
        // once the layout has a size.
        EventDispatcher.dispatchEvent(this, "Initialize");
    }

    /**
     * Creates the screen's components and registers its events.
     */
    public abstract void $define();

    /**
     * Raises BackPressed; the screen closes only when no handler took it.
     */
    @Override
    public void onBackPressed() {
        if (!EventDispatcher.dispatchEvent(this, "BackPressed")) {
            finish();
        }
    }

    /**
     * Calls the component's public no-argument Initialize(), where it has one.
     */
    public void callInitialize(Object component) throws Throwable {
        for (Method method : component.getClass().getMethods()) {
            if (method.getName().equals("Initialize") && method.getParameterCount() == 0) {
                method.invoke(component);
            }
        }
    }

    @Override
    public Activity $context() {
        return this;
    }

    @Override
    public void $add(View view) {
        layout.addView(view);
    }

    public void AboutScreen(String aboutScreen) {
        this.aboutScreen = aboutScreen;
    }

    public void AppName(String appName) {
        this.appName = appName;
    }

    /**
     * "portrait" locks the screen in portrait; anything else leaves it free.
     */
    public void ScreenOrientation(String orientation) {
        // Only "portrait" is mapped here; App Inventor's Form also maps values such as "landscape"
        // and "sensor".
        setRequestedOrientation("portrait".equals(orientation) ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    public void Sizing(String sizing) {
        this.sizing = sizing;
    }

    public void Title(String title) {
        setTitle(title);
    }

    /**
     * Colours the action bar, where the theme gives the screen one.
     */
    public void TitleBarColor(int argb) {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(argb));
        }
    }
}
