package com.raltaro.wisdomcity.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.raltaro.wisdomcity.R;

/**
 * Glide requests that show the app's placeholder until the image is there.
 */
public class GlideUtil {
    /**
     * Returns the request unstarted; the caller still calls into(...) to load it.
     */
    public static RequestBuilder<Drawable> GlideWithPlaceHolder(Context context, String url) {
        return Glide.with(context).load(url).placeholder(R.drawable.img_placeholder);
    }
}
