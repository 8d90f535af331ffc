package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Banner 1.4 library: makes the view of one page and shows a picture in it.
 */
public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T view);

    T createImageView(Context context);
}
