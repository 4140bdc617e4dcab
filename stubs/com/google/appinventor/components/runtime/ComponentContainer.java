package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.view.View;

/**
 * Small stand-in for the component runtime's ComponentContainer: gives a new component the
 * activity to make its view with, and takes that view in.
 */
public interface ComponentContainer {
    Activity $context();

    /**
     * Takes a View here; App Inventor's $add takes an AndroidViewComponent.
     */
    void $add(View view);
}
