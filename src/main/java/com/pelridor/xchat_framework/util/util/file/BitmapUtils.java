/*
 * Writes a bitmap to a file path as PNG and turns a failed compress into an IOException.
 * Try-with-resources closes the stream whether or not the write succeeds.
 */
package com.pelridor.xchat_framework.util.util.file;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapUtils {
    public static void saveBitmap(Bitmap bitmap, String path) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("Could not write " + path);
            }
        }
    }
}
