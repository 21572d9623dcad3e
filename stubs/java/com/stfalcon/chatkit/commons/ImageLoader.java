/*
 * Stand-in for the ChatKit library (com.stfalcon.chatkit), which is not served by Maven Central.
 * Written from the app's callers: the app supplies this to load a picture URL into an ImageView.
 */
package com.stfalcon.chatkit.commons;

import android.widget.ImageView;

/**
 * Loads the picture at url into imageView. payload is passed through untouched.
 */
public interface ImageLoader {

    void loadImage(ImageView imageView, String url, Object payload);
}
