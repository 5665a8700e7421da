// Stand-in for the libjpeg-turbo JPEG compressor (com.medivh.libjepgturbo), a native library that
// no registry serves and that does not load on a JVM. Encodes the bitmap with Android's own JPEG
// encoder instead.
package com.medivh.libjepgturbo.jepgcompress;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class JpegCompress {

    /**
     * Writes the bitmap to path as a JPEG; false when it could not be written.
     */
    public static boolean compress(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 30, out);
        } catch (IOException e) {
            return false;
        }
    }
}
