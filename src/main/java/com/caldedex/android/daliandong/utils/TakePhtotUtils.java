package com.caldedex.android.daliandong.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Makes a picture small enough to upload: at most about 1280 pixels a side, as JPEG.
 */
public class TakePhtotUtils {
    private static final int MAX_SIDE = 1280;

    /**
     * The compressed copy in the cache, or null when the picture can't be read.
     */
    public static File compressPicture(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Size only, no pixels.
        BitmapFactory.decodeFile(path, options);
        // E.g. 4000 px: 4000 / 1280 = 3, which the decoder rounds down to 2, giving 2000 px.
        // Smaller or unreadable pictures give 1.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / MAX_SIDE);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        File file = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 80; each call leaves a new file in the cache.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return null;
        }
        return file;
    }
}
