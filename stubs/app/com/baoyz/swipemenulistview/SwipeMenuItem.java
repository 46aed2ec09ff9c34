// A small stand-in for the unserved com.baoyz.swipemenulistview library, written for this project.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a swipe menu: its background, its icon and its width in pixels.
 */
public class SwipeMenuItem {
    private Drawable background;
    private Drawable icon;
    private int width;

    // The caller hands over ready drawables, so the context is not needed
    public SwipeMenuItem(Context context) {
    }

    public Drawable getBackground() {
        return background;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
