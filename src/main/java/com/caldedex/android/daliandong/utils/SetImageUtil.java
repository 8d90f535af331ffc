package com.caldedex.android.daliandong.utils;

import android.content.Context;
import android.net.Uri;

/**
 * The file path of a picture's file uri, as the camera's picture is given.
 */
public class SetImageUtil {
    public static String getPath(Context context, Uri uri) {
        // Holds only for file uris; a content uri's path is no file path.
        return uri.getPath();
    }
}
