package com.raltaro.wisdomcity.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Shows a banner picture with Glide: an address or a resource id.
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path goes to Glide as is, so both an address string and an Integer resource id load.
        Glide.with(context).load(path).into(imageView);
    }
}
