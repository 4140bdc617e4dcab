package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Small stand-in for the component runtime's HorizontalArrangement: a horizontal layout in its
 * container, which holds the components made inside it.
 */
public class HorizontalArrangement implements Component, ComponentContainer {
    /**
     * The designer's size for "fill parent".
     */
    static final int LENGTH_FILL_PARENT = -2;

    private final ComponentContainer container;
    private final LinearLayout layout;

    public HorizontalArrangement(ComponentContainer container) {
        this.container = container;
        layout = new LinearLayout(container.$context());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        container.$add(layout);
    }

    @Override
    public Activity $context() {
        return container.$context();
    }

    @Override
    public void $add(View view) {
        layout.addView(view);
    }

    public void Height(int height) {
        layout.getLayoutParams().height = toLayoutSize(height);
        layout.requestLayout();
    }

    public void Width(int width) {
        layout.getLayoutParams().width = toLayoutSize(width);
        layout.requestLayout();
    }

    private static int toLayoutSize(int size) {
        // Only fill parent is mapped; App Inventor's automatic and percent sizes pass through
        // unchanged here.
        return size == LENGTH_FILL_PARENT ? ViewGroup.LayoutParams.MATCH_PARENT : size;
    }
}
