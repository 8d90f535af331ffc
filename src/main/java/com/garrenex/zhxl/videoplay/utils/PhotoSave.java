package com.garrenex.zhxl.videoplay.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Where snapshots go: the user's snapshots in the pictures folder, the pictures that go with the
 * history of cascade cameras in the temporary folder "zhxly".
 */
public class PhotoSave {

    /** A new file path in the pictures folder for a snapshot the player writes. */
    public static String saveImageToGallery1(Context context) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // Named by the millisecond, so two calls within the same millisecond give the same path.
        return new File(dir, "video_" + System.currentTimeMillis() + ".jpg").getPath();
    }

    /** A new file path in the temporary folder, which is deleted after the upload. */
    public static String saveImageToGallery2(Context context) {
        File dir = new File(Environment.getExternalStorageDirectory(), "zhxly");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + ".jpg").getPath();
    }

    /** Downloads the picture into the pictures folder. */
    public static void saveImageToGallery(final Context context, final String imageUrl) {
        // The path is chosen here, but the download runs on a new thread, so the method returns
        // before the file is written.
        final String path = saveImageToGallery1(context);
        new Thread() {
            @Override
            public void run() {
                try (InputStream in = new URL(imageUrl).openStream(); FileOutputStream out = new FileOutputStream(path)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (Exception e) {
                    // Any failure deletes the partly written file, so no truncated picture is left
                    // behind.
                    new File(path).delete();
                }
            }
        }.start();
    }

    /**
     * Deletes the contents before the folder itself, since a folder must be empty to be deleted.
     * Does nothing for null or a missing folder.
     */
    public static void deleteDirWihtFile(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        File[] files = dir.listFiles();
        // listFiles gives null for a plain file or on an I/O error; then only the delete below is
        // tried.
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDirWihtFile(file);
                } else {
                    file.delete();
                }
            }
        }
        dir.delete();
    }
}
