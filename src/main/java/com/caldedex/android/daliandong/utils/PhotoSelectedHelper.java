package com.caldedex.android.daliandong.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Takes a picture with the camera ("take", result code 2000, the picture's file at getCaptureUri;
 * the camera writes it through the file provider) or picks one from the gallery ("pic", result
 * code 2001, the picture in the result's data).
 */
public class PhotoSelectedHelper {
    public static final int REQUEST_TAKE_PHOTO = 2000;
    public static final int REQUEST_PICK_PHOTO = 2001;

    private final Activity mActivity;
    private Uri mCaptureUri;

    public PhotoSelectedHelper(Activity activity) {
        mActivity = activity;
    }

    /**
     * Any other mode, null included, opens the gallery.
     */
    public void imageSelection(String userId, String mode) {
        if ("take".equals(mode)) {
            // Named by user id and time in milliseconds, so each take gets its own file.
            File file = new File(mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), userId + "_" + System.currentTimeMillis() + ".jpg");
            // A file uri of the same file, for reading its path later; the camera gets a content
            // uri instead.
            mCaptureUri = Uri.fromFile(file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".provider", file));
            // The camera app may write to the content uri only with this grant.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            mActivity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        } else {
            mActivity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICK_PHOTO);
        }
    }

    public Uri getCaptureUri() {
        return mCaptureUri;
    }
}
