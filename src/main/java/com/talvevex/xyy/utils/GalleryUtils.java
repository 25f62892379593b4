/*
 * Copies an image file into the shared media store. A new Images entry is inserted with the file's
 * name, the given orientation and a PNG MIME type, and the file's bytes are then streamed into
 * that entry. Read or write failures propagate as IOException, and try-with-resources closes both
 * streams either way.
 */
package com.talvevex.xyy.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class GalleryUtils {

    private GalleryUtils() {
    }

    public static void insertImage(Context context, String path, int orientation) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        File file = new File(path);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.ORIENTATION, orientation);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
            byte[] buffer = new byte[8192];
            // Only the n bytes from each read are written, so the last, partly filled buffer adds
            // no extra bytes.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
    }
}
