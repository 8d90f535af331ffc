/*
 * Opens a full-screen dialog whose only view is an ImageView and loads the picture into it with
 * Picasso. A tap on the image dismisses the dialog.
 */
package com.garrenex.person.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.garrenex.person.R;
import com.squareup.picasso.Picasso;

/**
 * Shows a picture full screen; a tap closes it. An empty path shows the default picture.
 */
public class ViewLargerImgUtils {
    public static void showLargerImg(Context context, String url) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(context);
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(imageView);
        // TextUtils.isEmpty is also true for null, so a null url shows the default drawable too.
        if (TextUtils.isEmpty(url)) {
            Picasso.get().load(R.drawable.aio_image_default_round).into(imageView);
        } else {
            Picasso.get().load(url).placeholder(R.drawable.aio_image_default_round).into(imageView);
        }
        dialog.show();
    }
}
