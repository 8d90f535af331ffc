/*
 * Loads images with Glide into the given ImageView, either as the banner's ImageLoader taking
 * whatever path the banner passes, or through displayFile for a local file.
 */
package com.caldedex.android.daliandong.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

import java.io.File;

/**
 * Loads pictures into image views with Glide.
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }

    public static void displayFile(Context context, File file, ImageView imageView) {
        Glide.with(context).load(file).into(imageView);
    }
}
